/*
 * Maps names to fixed int values in one final class made only of public static final int fields,
 * with no methods and no state that changes after class initialization, so callers read a value by
 * name: ResourceIds.Theme_AppCompat gives 0x7f0a00f8. Most fields are set by constant expressions
 * in their own declarations, which makes them compile-time constants that javac copies into each
 * class that reads them. ColaProgress, MD_Dark and MD_Light are blank finals set in the static
 * initializer at the end, so readers load them at run time. Fields are declared in name order, not
 * value order.
 */
package com.gartevia.layout;

/**
 * Name order here is plain character order. Uppercase sorts before lowercase, and '_' (0x5F) sorts
 * after every uppercase letter. So Theme (0x7f0a015a) comes before ThemeOverlay_AppCompat
 * (0x7f0a0106), which comes before Theme_AppCompat (0x7f0a00f8), and the lowercase fields from
 * button onward come last. A new field keeps this order only if placed by that rule, and its value
 * need not fall between its neighbours' values. Each value shown shares the upper half 0x7f0a, so
 * two fields differ only in their low 16 bits.
 */
public final class ResourceIds {
    /**
     * ActionBarPopupThemeOverlay (0x161) is one above ActionBarThemeOverlay (0x160), the reverse
     * of their name order. This is the first of many places where declaration order does not match
     * numeric order.
     */
    public static final int ActionBarPopupThemeOverlay
            = 0x7f0a0161;
    public static final int ActionBarThemeOverlay
            = 0x7f0a0160;
    /**
     * ActivityTransitions, at 0x15f, sits one below ActionBarThemeOverlay, so the first three
     * fields fill 0x15f through 0x161 with no gap.
     */
    public static final int ActivityTransitions
            = 0x7f0a015f;
    public static final int AlertDialog_AppCompat
            = 0x7f0a0048;
    public static final int AlertDialog_AppCompat_Light
            = 0x7f0a0049;
    public static final int Animation_AppCompat_Dialog
            = 0x7f0a004e;
    public static final int Animation_AppCompat_DropDownUp
            = 0x7f0a004f;
    /**
     * AppBaseTheme has the smallest low half in the class, 0x0000. The largest is 0x0182, on
     * toolbar_action_comment near the end, so the values shown span 0x7f0a0000 to 0x7f0a0182.
     */
    public static final int AppBaseTheme
            = 0x7f0a0000;
    public static final int Base_AlertDialog_AppCompat
            = 0x7f0a00cf;
    public static final int Base_AlertDialog_AppCompat_Light
            = 0x7f0a00d0;
    public static final int Base_Animation_AppCompat_Dialog
            = 0x7f0a00cb;
    public static final int Base_Animation_AppCompat_DropDownUp
            = 0x7f0a00ce;
    public static final int Base_DialogWindowTitleBackground_AppCompat
            = 0x7f0a00c9;
    public static final int Base_DialogWindowTitle_AppCompat
            = 0x7f0a00ca;
    /**
     * The Base_TextAppearance_AppCompat fields sit at no fixed offset from their
     * TextAppearance_AppCompat namesakes. Base_..._Body1 is 0xde against Body1's 0x5b, a
     * difference of 0x83, while Base_..._Large is 0xe5 against Large's 0x5f, a difference of 0x86.
     * One id cannot be computed from another; each must be read by name.
     */
    public static final int Base_TextAppearance_AppCompat
            = 0x7f0a00d3;
    public static final int Base_TextAppearance_AppCompat_Body1
            = 0x7f0a00de;
    public static final int Base_TextAppearance_AppCompat_Body2
            = 0x7f0a00dd;
    public static final int Base_TextAppearance_AppCompat_Button
            = 0x7f0a00e1;
    public static final int Base_TextAppearance_AppCompat_Caption
            = 0x7f0a00df;
    /**
     * Display1 to Display4 run backwards: Display4 is 0xd4 and Display1 is 0xd7. Adding 1 to
     * Display1 gives 0xd8, which is Base_TextAppearance_AppCompat_Headline, not Display2, so the
     * digit in the name says nothing about value arithmetic.
     */
    public static final int Base_TextAppearance_AppCompat_Display1
            = 0x7f0a00d7;
    public static final int Base_TextAppearance_AppCompat_Display2
            = 0x7f0a00d6;
    public static final int Base_TextAppearance_AppCompat_Display3
            = 0x7f0a00d5;
    public static final int Base_TextAppearance_AppCompat_Display4
            = 0x7f0a00d4;
    public static final int Base_TextAppearance_AppCompat_Headline
            = 0x7f0a00d8;
    public static final int Base_TextAppearance_AppCompat_Inverse
            = 0x7f0a00e4;
    /**
     * Large (0xe5), Large_Inverse (0xe6), Medium (0xe7), Medium_Inverse (0xe8), Small (0xe9) and
     * Small_Inverse (0xea) form six consecutive values. Within this run each _Inverse field is
     * exactly one above its plain partner.
     */
    public static final int Base_TextAppearance_AppCompat_Large
            = 0x7f0a00e5;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse
            = 0x7f0a00e6;
    /**
     * These Light popup-menu text appearances take 0xa9 and 0xaa. That is two above the non-Light
     * pair Base_TextAppearance_AppCompat_Widget_PopupMenu_Large and _Small further down, at 0xa7
     * and 0xa8.
     */
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large
            = 0x7f0a00a9;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small
            = 0x7f0a00aa;
    public static final int Base_TextAppearance_AppCompat_Medium
            = 0x7f0a00e7;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse
            = 0x7f0a00e8;
    public static final int Base_TextAppearance_AppCompat_Menu
            = 0x7f0a00e0;
    public static final int Base_TextAppearance_AppCompat_SearchResult
            = 0x7f0a00ab;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle
            = 0x7f0a00ad;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title
            = 0x7f0a00ac;
    public static final int Base_TextAppearance_AppCompat_Small
            = 0x7f0a00e9;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse
            = 0x7f0a00ea;
    public static final int Base_TextAppearance_AppCompat_Subhead
            = 0x7f0a00db;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse
            = 0x7f0a00dc;
    public static final int Base_TextAppearance_AppCompat_Title
            = 0x7f0a00d9;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse
            = 0x7f0a00da;
    /**
     * The five ActionBar text fields fill 0x92 to 0x96, but in the order Menu, Title, Subtitle,
     * Title_Inverse, Subtitle_Inverse. By name the order is Menu, Subtitle, Subtitle_Inverse,
     * Title, Title_Inverse.
     */
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu
            = 0x7f0a0092;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle
            = 0x7f0a0094;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse
            = 0x7f0a0096;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title
            = 0x7f0a0093;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse
            = 0x7f0a0095;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle
            = 0x7f0a0091;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title
            = 0x7f0a0090;
    public static final int Base_TextAppearance_AppCompat_Widget_Button
            = 0x7f0a00e2;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse
            = 0x7f0a00e3;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem
            = 0x7f0a009f;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large
            = 0x7f0a00a7;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small
            = 0x7f0a00a8;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch
            = 0x7f0a00bf;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem
            = 0x7f0a00c8;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item
            = 0x7f0a00a0;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle
            = 0x7f0a00b5;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title
            = 0x7f0a00b4;
    public static final int Base_ThemeOverlay_AppCompat
            = 0x7f0a0120;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar
            = 0x7f0a0125;
    public static final int Base_ThemeOverlay_AppCompat_Dark
            = 0x7f0a0124;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar
            = 0x7f0a0126;
    public static final int Base_ThemeOverlay_AppCompat_Light
            = 0x7f0a0123;
    /**
     * The plain Base_Theme_AppCompat values run 0x10f, 0x110 (Light), 0x111 (Light_DarkActionBar)
     * and 0x112 (CompactMenu). From Dialog at 0x115 up to Light_DialogWhenLarge at 0x11e, each
     * Light variant is one above its plain twin; for example, Dialog_Alert is 0x117 and
     * Light_Dialog_Alert is 0x118.
     */
    public static final int Base_Theme_AppCompat
            = 0x7f0a010f;
    public static final int Base_Theme_AppCompat_CompactMenu
            = 0x7f0a0112;
    public static final int Base_Theme_AppCompat_Dialog
            = 0x7f0a0115;
    public static final int Base_Theme_AppCompat_DialogWhenLarge
            = 0x7f0a011d;
    public static final int Base_Theme_AppCompat_Dialog_Alert
            = 0x7f0a0117;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize
            = 0x7f0a011b;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth
            = 0x7f0a0119;
    public static final int Base_Theme_AppCompat_Light
            = 0x7f0a0110;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar
            = 0x7f0a0111;
    public static final int Base_Theme_AppCompat_Light_Dialog
            = 0x7f0a0116;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge
            = 0x7f0a011e;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert
            = 0x7f0a0118;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize
            = 0x7f0a011c;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth
            = 0x7f0a011a;
    /**
     * Version-tagged names sort character by character. The Base_V7 fields come after Base_V23
     * because '7' (0x37) sorts after '2' (0x32), even though Base_V7_Theme_AppCompat is 0x10d,
     * well below Base_V11_Theme_AppCompat_Dialog at 0x129.
     */
    public static final int Base_V11_Theme_AppCompat_Dialog
            = 0x7f0a0129;
    public static final int Base_V11_Theme_AppCompat_Light_Dialog
            = 0x7f0a012a;
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView
            = 0x7f0a00d2;
    public static final int Base_V12_Widget_AppCompat_EditText
            = 0x7f0a00d1;
    /**
     * Base_V21_Theme_AppCompat and its Light and Dialog variants fill 0x12d to 0x130 in the order
     * plain, Light, Dialog, Light_Dialog. V22 and V23 then follow with two values each, ending at
     * 0x134.
     */
    public static final int Base_V21_Theme_AppCompat
            = 0x7f0a012d;
    public static final int Base_V21_Theme_AppCompat_Dialog
            = 0x7f0a012f;
    public static final int Base_V21_Theme_AppCompat_Light
            = 0x7f0a012e;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog
            = 0x7f0a0130;
    public static final int Base_V22_Theme_AppCompat
            = 0x7f0a0131;
    public static final int Base_V22_Theme_AppCompat_Light
            = 0x7f0a0132;
    public static final int Base_V23_Theme_AppCompat
            = 0x7f0a0133;
    public static final int Base_V23_Theme_AppCompat_Light
            = 0x7f0a0134;
    public static final int Base_V7_Theme_AppCompat
            = 0x7f0a010d;
    public static final int Base_V7_Theme_AppCompat_Dialog
            = 0x7f0a0113;
    public static final int Base_V7_Theme_AppCompat_Light
            = 0x7f0a010e;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog
            = 0x7f0a0114;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView
            = 0x7f0a00af;
    public static final int Base_V7_Widget_AppCompat_EditText
            = 0x7f0a00b9;
    /**
     * Base_Widget_AppCompat_ActionBar (0x81) is followed by Light (0x82), Solid (0x83) and
     * Light_Solid (0x84). The Light variants interleave with the plain ones rather than forming
     * their own block.
     */
    public static final int Base_Widget_AppCompat_ActionBar
            = 0x7f0a0081;
    public static final int Base_Widget_AppCompat_ActionBar_Solid
            = 0x7f0a0083;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar
            = 0x7f0a0088;
    public static final int Base_Widget_AppCompat_ActionBar_TabText
            = 0x7f0a008c;
    public static final int Base_Widget_AppCompat_ActionBar_TabView
            = 0x7f0a008a;
    public static final int Base_Widget_AppCompat_ActionButton
            = 0x7f0a0085;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode
            = 0x7f0a0086;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow
            = 0x7f0a0087;
    public static final int Base_Widget_AppCompat_ActionMode
            = 0x7f0a008f;
    public static final int Base_Widget_AppCompat_ActivityChooserView
            = 0x7f0a00b0;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView
            = 0x7f0a00ae;
    /**
     * The Base button styles fill 0xc1 to 0xc6 in the order Button, Small, Colored, Borderless,
     * Borderless_Colored, ButtonBar_AlertDialog. This differs from their name order below.
     */
    public static final int Base_Widget_AppCompat_Button
            = 0x7f0a00c1;
    public static final int Base_Widget_AppCompat_ButtonBar
            = 0x7f0a00cc;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog
            = 0x7f0a00cd;
    public static final int Base_Widget_AppCompat_Button_Borderless
            = 0x7f0a00c4;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored
            = 0x7f0a00c5;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog
            = 0x7f0a00c6;
    public static final int Base_Widget_AppCompat_Button_Colored
            = 0x7f0a00c3;
    public static final int Base_Widget_AppCompat_Button_Small
            = 0x7f0a00c2;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox
            = 0x7f0a00bc;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton
            = 0x7f0a00bd;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch
            = 0x7f0a00be;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle
            = 0x7f0a00bb;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common
            = 0x7f0a00ba;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner
            = 0x7f0a009c;
    public static final int Base_Widget_AppCompat_EditText
            = 0x7f0a00b8;
    public static final int Base_Widget_AppCompat_Light_ActionBar
            = 0x7f0a0082;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid
            = 0x7f0a0084;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar
            = 0x7f0a0089;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText
            = 0x7f0a008d;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse
            = 0x7f0a008e;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView
            = 0x7f0a008b;
    public static final int Base_Widget_AppCompat_Light_PopupMenu
            = 0x7f0a00a6;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow
            = 0x7f0a00a4;
    public static final int Base_Widget_AppCompat_ListPopupWindow
            = 0x7f0a00a2;
    public static final int Base_Widget_AppCompat_ListView
            = 0x7f0a009d;
    public static final int Base_Widget_AppCompat_ListView_DropDown
            = 0x7f0a009e;
    public static final int Base_Widget_AppCompat_ListView_Menu
            = 0x7f0a00a1;
    public static final int Base_Widget_AppCompat_PopupMenu
            = 0x7f0a00a5;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow
            = 0x7f0a00a3;
    public static final int Base_Widget_AppCompat_PopupWindow
            = 0x7f0a00b1;
    /**
     * ProgressBar (0x98) sits one above ProgressBar_Horizontal (0x97). Then come
     * Platform_Widget_AppCompat_Spinner (0x99), the Base Spinner (0x9a), Spinner_Underlined (0x9b)
     * and DropDownItem_Spinner (0x9c).
     */
    public static final int Base_Widget_AppCompat_ProgressBar
            = 0x7f0a0098;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal
            = 0x7f0a0097;
    public static final int Base_Widget_AppCompat_RatingBar
            = 0x7f0a00c0;
    public static final int Base_Widget_AppCompat_SearchView
            = 0x7f0a00b6;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar
            = 0x7f0a00b7;
    public static final int Base_Widget_AppCompat_Spinner
            = 0x7f0a009a;
    public static final int Base_Widget_AppCompat_Spinner_Underlined
            = 0x7f0a009b;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem
            = 0x7f0a00c7;
    public static final int Base_Widget_AppCompat_Toolbar
            = 0x7f0a00b2;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation
            = 0x7f0a00b3;
    /**
     * A blank final: it has no initializer, so it is not a constant variable. Its value 0x7f0a014b
     * is set in the static block, and Java requires exactly one assignment there or compilation
     * fails. Because it is not a compile-time constant, it cannot be a switch case label or an
     * annotation element value. Readers fetch it at run time rather than having it inlined, so
     * changing its value in the static block reaches callers without recompiling them. Changing an
     * inline field such as Theme requires recompiling every reader.
     */
    public static final int ColaProgress;
    /**
     * The six Custom*PageIndicator fields take 0x152 through 0x157 in the same order as their
     * names. This is one of the few runs where name order and value order agree.
     */
    public static final int CustomCirclePageIndicator
            = 0x7f0a0152;
    public static final int CustomLinePageIndicator
            = 0x7f0a0153;
    public static final int CustomTabPageIndicator
            = 0x7f0a0154;
    public static final int CustomTabPageIndicator_Text
            = 0x7f0a0155;
    public static final int CustomTitlePageIndicator
            = 0x7f0a0156;
    public static final int CustomUnderlinePageIndicator
            = 0x7f0a0157;
    /**
     * DrapDownListView is used as spelled. Its value 0x15e sits one below ActivityTransitions.
     */
    public static final int DrapDownListView
            = 0x7f0a015e;
    public static final int DrawerArrowStyle
            = 0x7f0a0162;
    public static final int FrameworkRoot_Theme
            = 0x7f0a0158;
    public static final int FrameworkRoot_Widget
            = 0x7f0a0159;
    /**
     * MD_ActionButton (0x148) is one above MD_ActionButtonStacked (0x147), although it sorts first
     * by name. With MD_ActionButton_Text (0x149) and MD_WindowAnimation (0x14a), this run ends
     * just below ColaProgress's 0x14b.
     */
    public static final int MD_ActionButton
            = 0x7f0a0148;
    public static final int MD_ActionButtonStacked
            = 0x7f0a0147;
    public static final int MD_ActionButton_Text
            = 0x7f0a0149;
    /**
     * Like ColaProgress, a blank final assigned in the static block, not a compile-time constant,
     * with the same limits on switch labels and inlining. Its value is 0x146.
     */
    public static final int MD_Dark;
    /**
     * A blank final whose value is set to 0x145 in the static block, one below MD_Dark. Just below
     * it sits pop_bottom_animation at 0x144.
     */
    public static final int MD_Light;
    public static final int MD_WindowAnimation
            = 0x7f0a014a;
    /**
     * The Platform values interleave with neighbouring groups rather than forming a block.
     * Platform_ThemeOverlay_AppCompat is 0x11f, Base_ThemeOverlay_AppCompat is 0x120 and
     * Platform_ThemeOverlay_AppCompat_Dark is 0x121.
     */
    public static final int Platform_AppCompat
            = 0x7f0a010b;
    public static final int Platform_AppCompat_Light
            = 0x7f0a010c;
    public static final int Platform_ThemeOverlay_AppCompat
            = 0x7f0a011f;
    public static final int Platform_ThemeOverlay_AppCompat_Dark
            = 0x7f0a0121;
    public static final int Platform_ThemeOverlay_AppCompat_Light
            = 0x7f0a0122;
    public static final int Platform_V11_AppCompat
            = 0x7f0a0127;
    public static final int Platform_V11_AppCompat_Light
            = 0x7f0a0128;
    public static final int Platform_V14_AppCompat
            = 0x7f0a012b;
    public static final int Platform_V14_AppCompat_Light
            = 0x7f0a012c;
    public static final int Platform_Widget_AppCompat_Spinner
            = 0x7f0a0099;
    /**
     * Java names are case-sensitive, so RadioButton (0x14c) is a separate field from checkBox and
     * button further down. It also differs from Widget_AppCompat_CompoundButton_RadioButton, whose
     * value is 0x3d.
     */
    public static final int RadioButton
            = 0x7f0a014c;
    /**
     * The thirteen RtlOverlay fields occupy exactly the thirteen values 0xeb through 0xf7, but not
     * in name order. SearchView_MagIcon is the lowest and DialogWindowTitle_AppCompat the highest.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat
            = 0x7f0a00f7;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem
            = 0x7f0a00f1;
    public static final int RtlOverlay_Widget_AppCompat_ActionButton_Overflow
            = 0x7f0a00f2;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon
            = 0x7f0a00f6;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem
            = 0x7f0a00f3;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup
            = 0x7f0a00f4;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text
            = 0x7f0a00f5;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon
            = 0x7f0a00eb;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown
            = 0x7f0a00ec;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1
            = 0x7f0a00ee;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2
            = 0x7f0a00ef;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query
            = 0x7f0a00ed;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text
            = 0x7f0a00f0;
    /**
     * TextAppearance_AppCompat is 0x50 and its Display fields repeat the backward pattern of the
     * Base set. Display4 is 0x51 and Display1 is 0x54.
     */
    public static final int TextAppearance_AppCompat
            = 0x7f0a0050;
    public static final int TextAppearance_AppCompat_Body1
            = 0x7f0a005b;
    public static final int TextAppearance_AppCompat_Body2
            = 0x7f0a005a;
    public static final int TextAppearance_AppCompat_Button
            = 0x7f0a0065;
    public static final int TextAppearance_AppCompat_Caption
            = 0x7f0a005c;
    public static final int TextAppearance_AppCompat_Display1
            = 0x7f0a0054;
    public static final int TextAppearance_AppCompat_Display2
            = 0x7f0a0053;
    public static final int TextAppearance_AppCompat_Display3
            = 0x7f0a0052;
    public static final int TextAppearance_AppCompat_Display4
            = 0x7f0a0051;
    public static final int TextAppearance_AppCompat_Headline
            = 0x7f0a0055;
    public static final int TextAppearance_AppCompat_Inverse
            = 0x7f0a005e;
    public static final int TextAppearance_AppCompat_Large
            = 0x7f0a005f;
    public static final int TextAppearance_AppCompat_Large_Inverse
            = 0x7f0a0060;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle
            = 0x7f0a006e;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title
            = 0x7f0a006d;
    /**
     * The Light popup-menu sizes (0x32, 0x33) sit just above the plain ones,
     * Widget_PopupMenu_Large and _Small, at 0x30 and 0x31. Just above them are the SearchResult
     * Title and Subtitle, at 0x34 and 0x35.
     */
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large
            = 0x7f0a0032;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small
            = 0x7f0a0033;
    public static final int TextAppearance_AppCompat_Medium
            = 0x7f0a0061;
    public static final int TextAppearance_AppCompat_Medium_Inverse
            = 0x7f0a0062;
    public static final int TextAppearance_AppCompat_Menu
            = 0x7f0a005d;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle
            = 0x7f0a0035;
    public static final int TextAppearance_AppCompat_SearchResult_Title
            = 0x7f0a0034;
    public static final int TextAppearance_AppCompat_Small
            = 0x7f0a0063;
    public static final int TextAppearance_AppCompat_Small_Inverse
            = 0x7f0a0064;
    public static final int TextAppearance_AppCompat_Subhead
            = 0x7f0a0058;
    public static final int TextAppearance_AppCompat_Subhead_Inverse
            = 0x7f0a0059;
    public static final int TextAppearance_AppCompat_Title
            = 0x7f0a0056;
    public static final int TextAppearance_AppCompat_Title_Inverse
            = 0x7f0a0057;
    /**
     * The ActionBar text fields are grouped: Title 0x0b, Subtitle 0x0c, Title_Inverse 0x0d,
     * Subtitle_Inverse 0x0e. By contrast, ActionMode_Title is 0x1e and ActionMode_Title_Inverse is
     * 0x70, 0x52 apart, so an _Inverse suffix implies no fixed offset.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu
            = 0x7f0a001c;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle
            = 0x7f0a000c;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse
            = 0x7f0a000e;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title
            = 0x7f0a000b;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse
            = 0x7f0a000d;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle
            = 0x7f0a001f;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse
            = 0x7f0a0071;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title
            = 0x7f0a001e;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse
            = 0x7f0a0070;
    public static final int TextAppearance_AppCompat_Widget_Button
            = 0x7f0a0066;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse
            = 0x7f0a0067;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem
            = 0x7f0a0020;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large
            = 0x7f0a0030;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small
            = 0x7f0a0031;
    public static final int TextAppearance_AppCompat_Widget_Switch
            = 0x7f0a0068;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem
            = 0x7f0a0069;
    public static final int TextAppearance_LargePopupMenu
            = 0x7f0a015d;
    /**
     * The five StatusBar EventContent fields fill 0x7c to 0x80 in the order base, Title, Line2,
     * Info, Time.
     */
    public static final int TextAppearance_StatusBar_EventContent
            = 0x7f0a007c;
    public static final int TextAppearance_StatusBar_EventContent_Info
            = 0x7f0a007f;
    public static final int TextAppearance_StatusBar_EventContent_Line2
            = 0x7f0a007e;
    public static final int TextAppearance_StatusBar_EventContent_Time
            = 0x7f0a0080;
    public static final int TextAppearance_StatusBar_EventContent_Title
            = 0x7f0a007d;
    public static final int TextAppearance_TabPageIndicator
            = 0x7f0a0150;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item
            = 0x7f0a0028;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle
            = 0x7f0a004d;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title
            = 0x7f0a004c;
    /**
     * Theme's value 0x15a falls between FrameworkRoot_Widget (0x159) and Widget_IMA_PopupMenu
     * (0x15b). By name, these three are declared far apart.
     */
    public static final int Theme
            = 0x7f0a015a;
    public static final int ThemeOverlay_AppCompat
            = 0x7f0a0106;
    public static final int ThemeOverlay_AppCompat_ActionBar
            = 0x7f0a0109;
    public static final int ThemeOverlay_AppCompat_Dark
            = 0x7f0a0108;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar
            = 0x7f0a010a;
    public static final int ThemeOverlay_AppCompat_Light
            = 0x7f0a0107;
    /**
     * Theme_AppCompat starts at 0xf8, one past the last RtlOverlay value. It is followed by Light
     * (0xf9), Light_DarkActionBar (0xfa), NoActionBar (0xfb) and Light_NoActionBar (0xfc).
     */
    public static final int Theme_AppCompat
            = 0x7f0a00f8;
    public static final int Theme_AppCompat_CompactMenu
            = 0x7f0a0105;
    public static final int Theme_AppCompat_Dialog
            = 0x7f0a00ff;
    public static final int Theme_AppCompat_DialogWhenLarge
            = 0x7f0a00fd;
    public static final int Theme_AppCompat_Dialog_Alert
            = 0x7f0a0101;
    public static final int Theme_AppCompat_Dialog_MinWidth
            = 0x7f0a0103;
    public static final int Theme_AppCompat_Light
            = 0x7f0a00f9;
    public static final int Theme_AppCompat_Light_DarkActionBar
            = 0x7f0a00fa;
    public static final int Theme_AppCompat_Light_Dialog
            = 0x7f0a0100;
    public static final int Theme_AppCompat_Light_DialogWhenLarge
            = 0x7f0a00fe;
    public static final int Theme_AppCompat_Light_Dialog_Alert
            = 0x7f0a0102;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth
            = 0x7f0a0104;
    public static final int Theme_AppCompat_Light_NoActionBar
            = 0x7f0a00fc;
    public static final int Theme_AppCompat_NoActionBar
            = 0x7f0a00fb;
    /**
     * The four Theme_IMA fields fill 0x163 to 0x166 in the order Base, plain, Splash, Preview.
     */
    public static final int Theme_IMA
            = 0x7f0a0164;
    public static final int Theme_IMA_Base
            = 0x7f0a0163;
    public static final int Theme_IMA_Preview
            = 0x7f0a0166;
    public static final int Theme_IMA_Splash
            = 0x7f0a0165;
    /**
     * Theme_PageIndicatorDefaults (0x14d) begins a run through Widget (0x14e),
     * Widget_TabPageIndicator (0x14f), TextAppearance_TabPageIndicator (0x150) and
     * Widget_IconPageIndicator (0x151). The run continues straight into the Custom*PageIndicator
     * values at 0x152.
     */
    public static final int Theme_PageIndicatorDefaults
            = 0x7f0a014d;
    public static final int Widget
            = 0x7f0a014e;
    /**
     * Widget_AppCompat_ActionBar (0x07), Light (0x08), Solid (0x09) and Light_Solid (0x0a) sit
     * just below the ActionBar text appearances at 0x0b to 0x0e.
     */
    public static final int Widget_AppCompat_ActionBar
            = 0x7f0a0007;
    public static final int Widget_AppCompat_ActionBar_Solid
            = 0x7f0a0009;
    public static final int Widget_AppCompat_ActionBar_TabBar
            = 0x7f0a0014;
    public static final int Widget_AppCompat_ActionBar_TabText
            = 0x7f0a0018;
    public static final int Widget_AppCompat_ActionBar_TabView
            = 0x7f0a0016;
    public static final int Widget_AppCompat_ActionButton
            = 0x7f0a0011;
    public static final int Widget_AppCompat_ActionButton_CloseMode
            = 0x7f0a0012;
    public static final int Widget_AppCompat_ActionButton_Overflow
            = 0x7f0a0013;
    public static final int Widget_AppCompat_ActionMode
            = 0x7f0a001d;
    public static final int Widget_AppCompat_ActivityChooserView
            = 0x7f0a0037;
    public static final int Widget_AppCompat_AutoCompleteTextView
            = 0x7f0a0036;
    public static final int Widget_AppCompat_Button
            = 0x7f0a003f;
    public static final int Widget_AppCompat_ButtonBar
            = 0x7f0a0045;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog
            = 0x7f0a0046;
    public static final int Widget_AppCompat_Button_Borderless
            = 0x7f0a0041;
    public static final int Widget_AppCompat_Button_Borderless_Colored
            = 0x7f0a0042;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog
            = 0x7f0a0043;
    public static final int Widget_AppCompat_Button_Colored
            = 0x7f0a0044;
    public static final int Widget_AppCompat_Button_Small
            = 0x7f0a0040;
    public static final int Widget_AppCompat_CompoundButton_CheckBox
            = 0x7f0a003c;
    public static final int Widget_AppCompat_CompoundButton_RadioButton
            = 0x7f0a003d;
    public static final int Widget_AppCompat_CompoundButton_Switch
            = 0x7f0a003b;
    public static final int Widget_AppCompat_DrawerArrowToggle
            = 0x7f0a0019;
    public static final int Widget_AppCompat_DropDownItem_Spinner
            = 0x7f0a0025;
    public static final int Widget_AppCompat_EditText
            = 0x7f0a003a;
    public static final int Widget_AppCompat_Light_ActionBar
            = 0x7f0a0008;
    public static final int Widget_AppCompat_Light_ActionBar_Solid
            = 0x7f0a000a;
    /**
     * The Light _Inverse widgets take 0x6a, 0x6b and 0x6c. Light_ActionMode_Inverse is 0x6f, just
     * past the Light SearchResult text values 0x6d and 0x6e.
     */
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse
            = 0x7f0a006a;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar
            = 0x7f0a0015;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse
            = 0x7f0a006b;
    public static final int Widget_AppCompat_Light_ActionBar_TabText
            = 0x7f0a001a;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse
            = 0x7f0a001b;
    public static final int Widget_AppCompat_Light_ActionBar_TabView
            = 0x7f0a0017;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse
            = 0x7f0a006c;
    /**
     * Light_ActionButton is 0x74, but Overflow (0x75) comes before CloseMode (0x76) by value, the
     * reverse of their name order.
     */
    public static final int Widget_AppCompat_Light_ActionButton
            = 0x7f0a0074;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode
            = 0x7f0a0076;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow
            = 0x7f0a0075;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse
            = 0x7f0a006f;
    public static final int Widget_AppCompat_Light_ActivityChooserView
            = 0x7f0a007b;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView
            = 0x7f0a007a;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner
            = 0x7f0a0072;
    public static final int Widget_AppCompat_Light_ListPopupWindow
            = 0x7f0a0079;
    public static final int Widget_AppCompat_Light_ListView_DropDown
            = 0x7f0a0078;
    public static final int Widget_AppCompat_Light_PopupMenu
            = 0x7f0a002d;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow
            = 0x7f0a002b;
    public static final int Widget_AppCompat_Light_SearchView
            = 0x7f0a0073;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar
            = 0x7f0a0077;
    public static final int Widget_AppCompat_ListPopupWindow
            = 0x7f0a0029;
    public static final int Widget_AppCompat_ListView
            = 0x7f0a0026;
    public static final int Widget_AppCompat_ListView_DropDown
            = 0x7f0a0027;
    public static final int Widget_AppCompat_ListView_Menu
            = 0x7f0a002e;
    public static final int Widget_AppCompat_PopupMenu
            = 0x7f0a002c;
    public static final int Widget_AppCompat_PopupMenu_Overflow
            = 0x7f0a002a;
    public static final int Widget_AppCompat_PopupWindow
            = 0x7f0a002f;
    public static final int Widget_AppCompat_ProgressBar
            = 0x7f0a0010;
    public static final int Widget_AppCompat_ProgressBar_Horizontal
            = 0x7f0a000f;
    public static final int Widget_AppCompat_RatingBar
            = 0x7f0a003e;
    public static final int Widget_AppCompat_SearchView
            = 0x7f0a0038;
    public static final int Widget_AppCompat_SearchView_ActionBar
            = 0x7f0a0039;
    public static final int Widget_AppCompat_Spinner
            = 0x7f0a0021;
    public static final int Widget_AppCompat_Spinner_DropDown
            = 0x7f0a0023;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar
            = 0x7f0a0024;
    public static final int Widget_AppCompat_Spinner_Underlined
            = 0x7f0a0022;
    public static final int Widget_AppCompat_TextView_SpinnerItem
            = 0x7f0a0047;
    public static final int Widget_AppCompat_Toolbar
            = 0x7f0a004a;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation
            = 0x7f0a004b;
    /**
     * Widget_IMA_ListView_DropDown (0x15c) is one above Widget_IMA_PopupMenu (0x15b). Next comes
     * TextAppearance_LargePopupMenu at 0x15d.
     */
    public static final int Widget_IMA_ListView_DropDown
            = 0x7f0a015c;
    public static final int Widget_IMA_PopupMenu
            = 0x7f0a015b;
    public static final int Widget_IconPageIndicator
            = 0x7f0a0151;
    public static final int Widget_TabPageIndicator
            = 0x7f0a014f;
    /**
     * The lowercase fields start here by name order. By value, listview (0x13d), editor (0x13e),
     * button (0x13f) and checkBox (0x140) run consecutively.
     */
    public static final int button
            = 0x7f0a013f;
    /**
     * The two button_common fields are adjacent, blue at 0x16e and red at 0x16f.
     */
    public static final int button_common_blue
            = 0x7f0a016e;
    public static final int button_common_red
            = 0x7f0a016f;
    public static final int checkBox
            = 0x7f0a0140;
    /**
     * The ten dialog_ fields take 0x170 through 0x179, but in a different order from their names.
     * dialog_common is lowest at 0x170, while dialog_animation, first by name, is 0x172 and
     * dialog_title is highest at 0x179.
     */
    public static final int dialog_animation
            = 0x7f0a0172;
    public static final int dialog_bottom
            = 0x7f0a0171;
    public static final int dialog_button
            = 0x7f0a0174;
    public static final int dialog_common
            = 0x7f0a0170;
    public static final int dialog_divider
            = 0x7f0a0175;
    public static final int dialog_pinterest_text
            = 0x7f0a0176;
    public static final int dialog_subtitle
            = 0x7f0a0177;
    public static final int dialog_text
            = 0x7f0a0178;
    public static final int dialog_title
            = 0x7f0a0179;
    public static final int dialog_waiting
            = 0x7f0a0173;
    public static final int editor
            = 0x7f0a013e;
    /**
     * fullline_view (0x168) follows wrap_view (0x167). text_base (0x169) and text_multiline
     * (0x16a) come next, then the item_input fields.
     */
    public static final int fullline_view
            = 0x7f0a0168;
    /**
     * The item_input fields fill 0x16b to 0x16d in the order container, edittext, clear, not in
     * name order.
     */
    public static final int item_input_clear
            = 0x7f0a016d;
    public static final int item_input_container
            = 0x7f0a016b;
    public static final int item_input_edittext
            = 0x7f0a016c;
    /**
     * The list_cell fields take text (0x17c), text_dialog (0x17d) and divider (0x17e). They sit
     * just above section_item_divider and its vertical form at 0x17a and 0x17b.
     */
    public static final int list_cell_divider
            = 0x7f0a017e;
    public static final int list_cell_text
            = 0x7f0a017c;
    public static final int list_cell_text_dialog
            = 0x7f0a017d;
    public static final int listview
            = 0x7f0a013d;
    /**
     * pop_bottom_animation (0x144) is one above popup_top_animation (0x143). The two names differ
     * in spelling and sort apart.
     */
    public static final int pop_bottom_animation
            = 0x7f0a0144;
    public static final int popup_top_animation
            = 0x7f0a0143;
    public static final int section_item_divider
            = 0x7f0a017a;
    public static final int section_item_divider_vertical
            = 0x7f0a017b;
    /**
     * setting_item_container (0x17f) and setting_item_text (0x180) sit just below the two
     * toolbar_action fields.
     */
    public static final int setting_item_container
            = 0x7f0a017f;
    public static final int setting_item_text
            = 0x7f0a0180;
    public static final int text_base
            = 0x7f0a0169;
    public static final int text_multiline
            = 0x7f0a016a;
    /**
     * The title_ fields occupy 0x135 to 0x13c: title_bg is 0x135 and title_text is 0x136. Each
     * suffix set then takes three consecutive values in the order title, back, right: the _android
     * set takes 0x137 to 0x139, and the other set takes 0x13a to 0x13c.
     */
    public static final int title_back_android
            = 0x7f0a0138;
    public static final int title_back_ios
            = 0x7f0a013b;
    public static final int title_bg
            = 0x7f0a0135;
    public static final int title_right_android
            = 0x7f0a0139;
    public static final int title_right_ios
            = 0x7f0a013c;
    public static final int title_text
            = 0x7f0a0136;
    public static final int title_title_android
            = 0x7f0a0137;
    public static final int title_title_ios
            = 0x7f0a013a;
    /**
     * toolbar_action (0x181) and toolbar_action_comment (0x182) hold the two largest values in the
     * class.
     */
    public static final int toolbar_action
            = 0x7f0a0181;
    public static final int toolbar_action_comment
            = 0x7f0a0182;
    /**
     * view_line_horizontal (0x142) is one above view_line_vertical (0x141), the reverse of their
     * name order.
     */
    public static final int view_line_horizontal
            = 0x7f0a0142;
    public static final int view_line_vertical
            = 0x7f0a0141;
    public static final int wrap_view
            = 0x7f0a0167;

    static {
        // Runs once, during class initialization, and gives each blank final its only value.
        // ColaProgress gets 0x14b, between MD_WindowAnimation (0x14a) and RadioButton (0x14c). If
        // a class touched while this class is initializing reads one of these three fields back
        // before this block finishes, it sees the default 0. The inline constants do not have this
        // risk because their values are copied into readers at compile time.
        ColaProgress = 0x7f0a014b;
        // The three assignments read none of the others, so their order does not affect the
        // result. MD_Dark (0x146) is one above MD_Light (0x145), and MD_ActionButtonStacked
        // follows at 0x147.
        MD_Dark = 0x7f0a0146;
        MD_Light = 0x7f0a0145;
    }
}
