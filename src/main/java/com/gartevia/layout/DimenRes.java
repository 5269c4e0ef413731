/*
 * Holds a table of named int values as public static final fields, with no methods beyond a
 * default constructor and static initialization. Most fields get their value from an initializer,
 * which makes them compile-time constants that javac copies into any class that reads them. The
 * rest are blank finals that get their value in the static block at the end, so reads of them go
 * through the field at run time and first cause this class to be initialized. Every value starts
 * with 0x7f07, which sets this table apart from the 0x7f08 values in IdRes and the 0x7f0c values
 * in IntRes.
 */
package com.gartevia.layout;

/**
 * The class is final and has only static fields, so no subclass or instance can add to or change
 * the table, and callers read each field through the class name.
 */
public final class DimenRes {

    /**
     * A field with a constant initializer like this one is a constant variable in Java terms. A
     * class that reads DimenRes.abc_action_bar_content_inset_material is compiled with the literal
     * 0x7f070084 in place of the field access. A changed value here reaches such a class only
     * after that class is recompiled too, and until then it keeps the old number.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f070084;
    /**
     * Fields are listed in name order, not value order. This one is 0x7f070083, one below the
     * field above it, so searching by value is the way to find which field holds a given number.
     */
    public static final int abc_action_bar_default_height_material = 0x7f070083;
    public static final int abc_action_bar_default_padding_end_material = 0x7f070086;
    public static final int abc_action_bar_default_padding_start_material = 0x7f070085;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f070087;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f07008c;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f07008b;
    public static final int abc_action_bar_progress_bar_size = 0x7f070062;
    public static final int abc_action_bar_stacked_max_height = 0x7f070061;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070060;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070089;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070088;
    public static final int abc_action_button_min_height_material = 0x7f07008f;
    public static final int abc_action_button_min_width_material = 0x7f07008e;
    public static final int abc_action_button_min_width_overflow_material = 0x7f07008d;
    public static final int abc_alert_dialog_button_bar_height = 0x7f07007a;
    public static final int abc_button_inset_horizontal_material = 0x7f07006e;
    public static final int abc_button_inset_vertical_material = 0x7f07006d;
    public static final int abc_button_padding_horizontal_material = 0x7f070070;
    public static final int abc_button_padding_vertical_material = 0x7f07006f;
    public static final int abc_config_prefDialogWidth = 0x7f07005f;
    public static final int abc_control_corner_material = 0x7f070073;
    public static final int abc_control_inset_material = 0x7f070071;
    public static final int abc_control_padding_material = 0x7f070072;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f07007b;
    public static final int abc_dialog_min_width_major = 0x7f07007c;
    public static final int abc_dialog_min_width_minor = 0x7f07007d;
    public static final int abc_dialog_padding_material = 0x7f070078;
    public static final int abc_dialog_padding_top_material = 0x7f070079;
    public static final int abc_disabled_alpha_material_dark = 0x7f0700a1;
    public static final int abc_disabled_alpha_material_light = 0x7f0700a0;
    public static final int abc_dropdownitem_icon_width = 0x7f070068;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070066;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070067;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070076;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070074;
    public static final int abc_edit_text_inset_top_material = 0x7f070075;
    public static final int abc_floating_window_z = 0x7f07009f;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07008a;
    public static final int abc_panel_menu_list_width = 0x7f070063;
    public static final int abc_search_view_preferred_width = 0x7f070065;
    public static final int abc_search_view_text_min_width = 0x7f070064;
    public static final int abc_switch_padding = 0x7f070077;
    public static final int abc_text_size_body_1_material = 0x7f070099;
    public static final int abc_text_size_body_2_material = 0x7f070098;
    public static final int abc_text_size_button_material = 0x7f07009b;
    public static final int abc_text_size_caption_material = 0x7f07009a;
    public static final int abc_text_size_display_1_material = 0x7f070093;
    public static final int abc_text_size_display_2_material = 0x7f070092;
    public static final int abc_text_size_display_3_material = 0x7f070091;
    public static final int abc_text_size_display_4_material = 0x7f070090;
    public static final int abc_text_size_headline_material = 0x7f070094;
    public static final int abc_text_size_large_material = 0x7f07009c;
    public static final int abc_text_size_medium_material = 0x7f07009d;
    public static final int abc_text_size_menu_material = 0x7f070097;
    public static final int abc_text_size_small_material = 0x7f07009e;
    public static final int abc_text_size_subhead_material = 0x7f070096;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070082;
    public static final int abc_text_size_title_material = 0x7f070095;
    public static final int abc_text_size_title_material_toolbar = 0x7f070081;
    /**
     * This is the first of the blank finals. It has no initializer here, so the static block must
     * assign it exactly once or the class will not compile. It is not a constant expression, so it
     * cannot be a case label in a switch. Code that reads it fetches the field at run time and
     * picks up the value 0x7f070110 set below without being recompiled.
     */
    public static final int circular_progress_border;
    public static final int default_actionbar_height = 0x7f0700a2;
    /**
     * This field and the four after it also lack an initializer and follow the same blank-final
     * rule. The static block gives them values from 0x7f070117 through 0x7f07011b.
     */
    public static final int default_circle_indicator_radius;
    public static final int default_circle_indicator_stroke_width;
    public static final int default_line_indicator_gap_width;
    public static final int default_line_indicator_line_width;
    public static final int default_line_indicator_stroke_width;
    /**
     * Initialized fields resume here. Within one name prefix the two kinds can sit side by side,
     * so whether a field can be a switch case label has to be checked per field, not per group.
     */
    public static final int default_margin = 0x7f0700a8;
    public static final int default_margin_dialog = 0x7f0700a9;
    public static final int default_padding = 0x7f0700a6;
    public static final int default_padding_dialog = 0x7f0700a7;
    public static final int default_popo_dialog_width = 0x7f0700a5;
    public static final int default_tabbar_height = 0x7f0700a3;
    public static final int default_tabbar_strip_pager_sliding_height = 0x7f0700a4;
    public static final int default_textsize_l = 0x7f0700ac;
    public static final int default_textsize_m = 0x7f0700ad;
    public static final int default_textsize_s = 0x7f0700ae;
    public static final int default_textsize_xl = 0x7f0700ab;
    public static final int default_textsize_xxl = 0x7f0700aa;
    /**
     * These are eight blank finals in a row, set from 0x7f07011c to 0x7f070123 in the static
     * block. By value, the footer line height at 0x7f07011d sits between clip padding and footer
     * indicator height, though by name it comes after both.
     */
    public static final int default_title_indicator_clip_padding;
    public static final int default_title_indicator_footer_indicator_height;
    public static final int default_title_indicator_footer_indicator_underline_padding;
    public static final int default_title_indicator_footer_line_height;
    public static final int default_title_indicator_footer_padding;
    public static final int default_title_indicator_text_size;
    public static final int default_title_indicator_title_padding;
    public static final int default_title_indicator_top_padding;
    public static final int dialog_fixed_height_major = 0x7f07006b;
    public static final int dialog_fixed_height_minor = 0x7f07006c;
    public static final int dialog_fixed_width_major = 0x7f070069;
    public static final int dialog_fixed_width_minor = 0x7f07006a;
    public static final int disabled_alpha_material_dark = 0x7f07005b;
    public static final int disabled_alpha_material_light = 0x7f07005a;
    public static final int error_icon_size = 0x7f070128;
    public static final int global_dialog_padding = 0x7f070124;
    public static final int highlight_alpha_material_colored = 0x7f07005e;
    public static final int highlight_alpha_material_dark = 0x7f07005d;
    public static final int highlight_alpha_material_light = 0x7f07005c;
    public static final int list_padding = 0x7f070115;
    public static final int md_action_corner_radius = 0x7f07010b;
    /**
     * The md_ group mixes the two kinds. This field, md_button_frame_vertical_padding and
     * md_button_height are blank finals set in the static block, while md_button_inset_horizontal
     * has an inline value.
     */
    public static final int md_bg_corner_radius;
    public static final int md_button_frame_vertical_padding;
    public static final int md_button_height;
    public static final int md_button_inset_horizontal = 0x7f0700f8;
    public static final int md_button_inset_vertical = 0x7f0700f7;
    public static final int md_button_min_width = 0x7f0700f6;
    public static final int md_button_padding_frame_side;
    public static final int md_button_padding_horizontal = 0x7f0700fa;
    public static final int md_button_padding_horizontal_internalexternal = 0x7f0700fc;
    public static final int md_button_padding_vertical = 0x7f0700fb;
    public static final int md_button_textpadding_horizontal = 0x7f0700f9;
    public static final int md_button_textsize = 0x7f070104;
    public static final int md_content_padding_bottom;
    public static final int md_content_padding_top;
    public static final int md_content_textsize = 0x7f070103;
    public static final int md_default_dialog_width;
    public static final int md_dialog_frame_margin;
    public static final int md_divider_height;
    public static final int md_icon_margin = 0x7f070108;
    public static final int md_icon_max_size;
    public static final int md_listitem_control_margin = 0x7f070107;
    public static final int md_listitem_height = 0x7f070106;
    public static final int md_listitem_margin_left = 0x7f07010a;
    public static final int md_listitem_textsize = 0x7f070105;
    public static final int md_neutral_button_margin;
    public static final int md_notitle_vertical_padding;
    public static final int md_simplelist_icon = 0x7f07010d;
    public static final int md_simplelist_icon_margin = 0x7f07010e;
    public static final int md_simplelistitem_padding_top = 0x7f0700f5;
    public static final int md_title_frame_margin_bottom = 0x7f0700f2;
    public static final int md_title_textsize = 0x7f070102;
    public static final int notification_large_icon_height = 0x7f07007f;
    public static final int notification_large_icon_width = 0x7f07007e;
    public static final int notification_subtext_size = 0x7f070080;
    /**
     * Both radio_button fields are blank finals, the last two assigned in the static block, at
     * 0x7f070112 and 0x7f070113.
     */
    public static final int radio_button_conner_radius;
    public static final int radio_button_stroke_border;
    public static final int shadow_width = 0x7f070116;
    public static final int slidingmenu_offset = 0x7f070114;
    /**
     * The space_ fields go down in value as their number grows. space_1 is 0x7f0700f0, space_2 is
     * 0x7f0700ef, and so on to space_30 at 0x7f0700d3, then space_45 at 0x7f0700d2 and space_55 at
     * 0x7f0700d1. Names sort character by character, which puts space_10 right after space_1 and
     * space_2 after space_19, so these lines follow name order, not numeric order.
     */
    public static final int space_1 = 0x7f0700f0;
    public static final int space_10 = 0x7f0700e7;
    public static final int space_11 = 0x7f0700e6;
    public static final int space_12 = 0x7f0700e5;
    public static final int space_13 = 0x7f0700e4;
    public static final int space_14 = 0x7f0700e3;
    public static final int space_15 = 0x7f0700e2;
    public static final int space_16 = 0x7f0700e1;
    public static final int space_17 = 0x7f0700e0;
    public static final int space_18 = 0x7f0700df;
    public static final int space_19 = 0x7f0700de;
    public static final int space_2 = 0x7f0700ef;
    public static final int space_20 = 0x7f0700dd;
    public static final int space_21 = 0x7f0700dc;
    public static final int space_22 = 0x7f0700db;
    public static final int space_23 = 0x7f0700da;
    public static final int space_24 = 0x7f0700d9;
    public static final int space_25 = 0x7f0700d8;
    public static final int space_26 = 0x7f0700d7;
    public static final int space_27 = 0x7f0700d6;
    public static final int space_28 = 0x7f0700d5;
    public static final int space_29 = 0x7f0700d4;
    public static final int space_3 = 0x7f0700ee;
    public static final int space_30 = 0x7f0700d3;
    public static final int space_4 = 0x7f0700ed;
    /**
     * No field comes between space_30 and space_45, or between space_45 and space_55, yet their
     * values are consecutive. The number in a name therefore does not predict its value.
     */
    public static final int space_45 = 0x7f0700d2;
    public static final int space_5 = 0x7f0700ec;
    public static final int space_55 = 0x7f0700d1;
    public static final int space_6 = 0x7f0700eb;
    public static final int space_7 = 0x7f0700ea;
    public static final int space_8 = 0x7f0700e9;
    public static final int space_9 = 0x7f0700e8;
    public static final int text_large_primary_size = 0x7f070127;
    public static final int text_large_secondary_size = 0x7f070126;
    public static final int text_regular_primary_size = 0x7f070125;
    /**
     * The text_size_ fields use the same scheme as space_. text_size_7 is 0x7f0700d0, and each
     * step up in size lowers the value by one, so text_size_10 is 0x7f0700cd and text_size_40 is
     * 0x7f0700af, thirty below it. text_size_7 to text_size_9 come last because a name whose
     * number starts with 7, 8 or 9 sorts after text_size_40.
     */
    public static final int text_size_10 = 0x7f0700cd;
    public static final int text_size_11 = 0x7f0700cc;
    public static final int text_size_12 = 0x7f0700cb;
    public static final int text_size_13 = 0x7f0700ca;
    public static final int text_size_14 = 0x7f0700c9;
    public static final int text_size_15 = 0x7f0700c8;
    public static final int text_size_16 = 0x7f0700c7;
    public static final int text_size_17 = 0x7f0700c6;
    public static final int text_size_18 = 0x7f0700c5;
    public static final int text_size_19 = 0x7f0700c4;
    public static final int text_size_20 = 0x7f0700c3;
    public static final int text_size_21 = 0x7f0700c2;
    public static final int text_size_22 = 0x7f0700c1;
    public static final int text_size_23 = 0x7f0700c0;
    public static final int text_size_24 = 0x7f0700bf;
    public static final int text_size_25 = 0x7f0700be;
    public static final int text_size_26 = 0x7f0700bd;
    public static final int text_size_27 = 0x7f0700bc;
    public static final int text_size_28 = 0x7f0700bb;
    public static final int text_size_29 = 0x7f0700ba;
    public static final int text_size_30 = 0x7f0700b9;
    public static final int text_size_31 = 0x7f0700b8;
    public static final int text_size_32 = 0x7f0700b7;
    public static final int text_size_33 = 0x7f0700b6;
    public static final int text_size_34 = 0x7f0700b5;
    public static final int text_size_35 = 0x7f0700b4;
    public static final int text_size_36 = 0x7f0700b3;
    public static final int text_size_37 = 0x7f0700b2;
    public static final int text_size_38 = 0x7f0700b1;
    public static final int text_size_39 = 0x7f0700b0;
    public static final int text_size_40 = 0x7f0700af;
    public static final int text_size_7 = 0x7f0700d0;
    public static final int text_size_8 = 0x7f0700cf;
    public static final int text_size_9 = 0x7f0700ce;

    /**
     * An instance holds no state and every field is reached through the class. Creating one only
     * triggers class initialization if that has not happened yet.
     */
    public DimenRes() {
    }

    static  {
        // The static block assigns the 28 blank finals declared above. Each must get exactly one
        // assignment here for the class to compile, so a new blank field above needs its own line
        // here. No assignment reads another field, so the order of these lines has no effect. The
        // block runs once, when the class is first initialized, before any outside read of these
        // fields returns.
        circular_progress_border = 0x7f070110;
        default_circle_indicator_radius = 0x7f070117;
        default_circle_indicator_stroke_width = 0x7f070118;
        default_line_indicator_gap_width = 0x7f07011a;
        default_line_indicator_line_width = 0x7f070119;
        default_line_indicator_stroke_width = 0x7f07011b;
        default_title_indicator_clip_padding = 0x7f07011c;
        default_title_indicator_footer_indicator_height = 0x7f07011e;
        default_title_indicator_footer_indicator_underline_padding = 0x7f07011f;
        default_title_indicator_footer_line_height = 0x7f07011d;
        default_title_indicator_footer_padding = 0x7f070120;
        default_title_indicator_text_size = 0x7f070121;
        default_title_indicator_title_padding = 0x7f070122;
        default_title_indicator_top_padding = 0x7f070123;
        md_bg_corner_radius = 0x7f07010f;
        md_button_frame_vertical_padding = 0x7f070100;
        md_button_height = 0x7f070101;
        md_button_padding_frame_side = 0x7f0700fd;
        md_content_padding_bottom = 0x7f0700ff;
        md_content_padding_top = 0x7f0700f4;
        md_default_dialog_width = 0x7f070111;
        md_dialog_frame_margin = 0x7f0700f1;
        md_divider_height = 0x7f07010c;
        md_icon_max_size = 0x7f070109;
        md_neutral_button_margin = 0x7f0700fe;
        md_notitle_vertical_padding = 0x7f0700f3;
        radio_button_conner_radius = 0x7f070112;
        radio_button_stroke_border = 0x7f070113;
    }
}
