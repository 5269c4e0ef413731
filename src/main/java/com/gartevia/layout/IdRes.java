/*
 * Holds named int values as public static final fields, laid out the same way as DimenRes. Most
 * have inline values and are compile-time constants, while a smaller set are blank finals assigned
 * in the static block at the end. Each value starts with 0x7f08. The class has no methods and no
 * field depends on another, so reading any field needs only class initialization, which the static
 * block completes.
 */
package com.gartevia.layout;

public final class IdRes {

    /**
     * This blank final is assigned 0x7f080015 in the static block. It comes first by name order,
     * though smaller values such as home's 0x7f08000c appear further down.
     */
    public static final int abx_ids_slidingmenu_selected_view;
    /**
     * This is an inline constant, so a switch over one of these ints can use IdRes.action0 as a
     * case label. Its value 0x7f08019c is known when the switch is compiled and is copied into the
     * calling class.
     */
    public static final int action0 = 0x7f08019c;
    public static final int action_bar = 0x7f080099;
    public static final int action_bar_activity_content = 0x7f08000f;
    public static final int action_bar_container = 0x7f080098;
    public static final int action_bar_root = 0x7f080094;
    public static final int action_bar_spinner = 0x7f08000e;
    public static final int action_bar_subtitle = 0x7f08007e;
    public static final int action_bar_title = 0x7f08007d;
    public static final int action_context_bar = 0x7f08009a;
    public static final int action_divider = 0x7f0801a0;
    public static final int action_menu_divider = 0x7f080011;
    public static final int action_menu_presenter = 0x7f080012;
    public static final int action_mode_bar = 0x7f080096;
    public static final int action_mode_bar_stub = 0x7f080095;
    public static final int action_mode_close_button = 0x7f08007f;
    public static final int activity_chooser_view_content = 0x7f080080;
    public static final int alertTitle = 0x7f080089;
    public static final int always = 0x7f080063;
    public static final int auto = 0x7f08006b;
    public static final int back = 0x7f08037f;
    public static final int beginning = 0x7f080068;
    public static final int blogpublish_content = 0x7f0800a9;
    public static final int blogpublish_title = 0x7f0800a8;
    public static final int bottom = 0x7f08007b;
    public static final int bottomToTop = 0x7f080075;
    /**
     * The seven button fields from buttonDefaultNegative to buttonNetWork are blank finals, so
     * none of them can be a case label and they have to be compared with == instead. The static
     * block sets them to values from 0x7f08017f to 0x7f0803b4.
     */
    public static final int buttonDefaultNegative;
    public static final int buttonDefaultNeutral;
    public static final int buttonDefaultPositive;
    public static final int buttonEmpty;
    public static final int buttonError;
    public static final int buttonLoading;
    public static final int buttonNetWork;
    /**
     * Unlike the button fields just above, buttonPanel has an inline value and so is a
     * compile-time constant.
     */
    public static final int buttonPanel = 0x7f08008f;
    public static final int cancel_action = 0x7f08019d;
    public static final int center = 0x7f08006d;
    public static final int checkbox = 0x7f080091;
    public static final int chronometer = 0x7f0801a3;
    public static final int click = 0x7f08006c;
    public static final int collapseActionView = 0x7f080064;
    /**
     * content and contentListView are blank finals, while contentListViewFrame just below is
     * inline. The static block gives them 0x7f0800af and 0x7f08017d.
     */
    public static final int content;
    public static final int contentListView;
    public static final int contentListViewFrame = 0x7f08017c;
    public static final int contentPanel = 0x7f08008a;
    public static final int contentScrollView = 0x7f080178;
    public static final int content_frame = 0x7f0802b4;
    public static final int control;
    public static final int custom = 0x7f08008e;
    public static final int customPanel = 0x7f08008d;
    public static final int customViewFrame;
    public static final int decor_content_parent = 0x7f080097;
    public static final int default_activity_button = 0x7f080083;
    public static final int disableHome = 0x7f080057;
    public static final int edit_query = 0x7f08009b;
    public static final int end = 0x7f080069;
    public static final int end_padder = 0x7f0801a7;
    public static final int expand_activities_button = 0x7f080081;
    public static final int expanded_menu = 0x7f080090;
    public static final int fullscreen = 0x7f080073;
    public static final int home = 0x7f08000c;
    public static final int homeAsUp = 0x7f080058;
    /**
     * icon, label, message, root and title are also blank finals, even though nearby fields with
     * similar short names are inline. Each is read from this class at run time rather than copied
     * into callers.
     */
    public static final int icon;
    public static final int ifRoom = 0x7f080065;
    public static final int image = 0x7f080082;
    /**
     * imageView and the four imageView fields after it are blank finals. The values of those four,
     * 0x7f0803aa to 0x7f0803b2, interleave with the matching textView and button fields: for
     * example imageViewLoading is 0x7f0803af, textViewLoading is 0x7f0803b0 and buttonLoading is
     * 0x7f0803b1.
     */
    public static final int imageView;
    public static final int imageViewEmpty;
    public static final int imageViewError;
    public static final int imageViewLoading;
    public static final int imageViewNetWork;
    public static final int info = 0x7f0801a6;
    public static final int invisible = 0x7f08006f;
    public static final int item_add = 0x7f0803c1;
    public static final int item_delete = 0x7f0803c3;
    public static final int item_filter = 0x7f0803c4;
    public static final int item_info = 0x7f0803c7;
    public static final int item_logout = 0x7f0803c9;
    public static final int item_map = 0x7f0803ca;
    public static final int item_more = 0x7f0803cb;
    public static final int item_navigate = 0x7f0803cc;
    public static final int item_near = 0x7f0803cd;
    public static final int item_refresh = 0x7f0803d2;
    public static final int item_search = 0x7f0803d3;
    public static final int item_search2 = 0x7f0803d4;
    public static final int iv_actionbar_shadow = 0x7f0803a8;
    /**
     * iv_head_arrow and the pb_ and tv_ head and foot fields are blank finals whose values lie
     * next to each other, from 0x7f080173 to 0x7f080177.
     */
    public static final int iv_head_arrow;
    public static final int label;
    public static final int left = 0x7f080071;
    public static final int leftToRight = 0x7f080076;
    public static final int line1 = 0x7f0801a1;
    public static final int line3 = 0x7f0801a5;
    public static final int listMode = 0x7f080054;
    public static final int list_item = 0x7f080084;
    public static final int mLayToolBar = 0x7f080100;
    /**
     * mLayToolBar above has an inline value, while mToolBar is a blank final set to 0x7f0802c1, so
     * only mLayToolBar can be a case label.
     */
    public static final int mToolBar;
    public static final int margin = 0x7f080074;
    public static final int media_actions = 0x7f08019f;
    public static final int menu_frame = 0x7f0802b5;
    public static final int message;
    public static final int middle = 0x7f08006a;
    public static final int minMax;
    public static final int multiply = 0x7f08005e;
    public static final int never = 0x7f080066;
    public static final int none = 0x7f080059;
    public static final int normal = 0x7f080055;
    public static final int parentPanel = 0x7f080086;
    public static final int pb_foot_refreshing;
    public static final int pb_head_refreshing;
    public static final int progress_circular = 0x7f080013;
    public static final int progress_horizontal = 0x7f080014;
    public static final int radio = 0x7f080093;
    public static final int right = 0x7f080072;
    public static final int rightToLeft = 0x7f080077;
    public static final int right_img = 0x7f0802c5;
    public static final int right_text = 0x7f0802c4;
    public static final int root;
    public static final int screen = 0x7f08005f;
    public static final int scrollView = 0x7f08008b;
    public static final int search_badge = 0x7f08009d;
    public static final int search_bar = 0x7f08009c;
    public static final int search_button = 0x7f08009e;
    public static final int search_close_btn = 0x7f0800a3;
    public static final int search_edit_frame = 0x7f08009f;
    public static final int search_go_btn = 0x7f0800a5;
    public static final int search_mag_icon = 0x7f0800a0;
    public static final int search_plate = 0x7f0800a1;
    public static final int search_src_text = 0x7f0800a2;
    public static final int search_voice_btn = 0x7f0800a6;
    public static final int select_dialog_listview = 0x7f0800a7;
    public static final int shortcut = 0x7f080092;
    public static final int showCustom = 0x7f08005a;
    public static final int showHome = 0x7f08005b;
    public static final int showTitle = 0x7f08005c;
    public static final int slidingmenumain = 0x7f0802b3;
    public static final int split_action_bar = 0x7f080010;
    public static final int src_atop = 0x7f080060;
    public static final int src_in = 0x7f080061;
    public static final int src_over = 0x7f080062;
    public static final int start = 0x7f08006e;
    public static final int status_bar_latest_event_content = 0x7f08019e;
    public static final int submit_area = 0x7f0800a4;
    public static final int tabMode = 0x7f080056;
    public static final int text = 0x7f08018e;
    public static final int text2 = 0x7f0801a4;
    public static final int textSpacerNoButtons = 0x7f08008c;
    public static final int textViewEmpty;
    public static final int textViewError;
    public static final int textViewLoading;
    public static final int textViewNetWork;
    public static final int time = 0x7f0801a2;
    /**
     * tips_icon and tips_msg are blank finals at 0x7f0803b5 and 0x7f0803b6, directly after
     * buttonNetWork's value.
     */
    public static final int tips_icon;
    public static final int tips_msg;
    public static final int title;
    public static final int titleFrame;
    public static final int title_template = 0x7f080088;
    public static final int top = 0x7f08007c;
    public static final int topPanel = 0x7f080087;
    public static final int topToBottom = 0x7f080078;
    public static final int triangle = 0x7f080079;
    public static final int tv_foot_title;
    public static final int tv_head_title;
    public static final int underline = 0x7f08007a;
    public static final int up = 0x7f08000d;
    public static final int useLogo = 0x7f08005d;
    public static final int visible = 0x7f080070;
    public static final int withText = 0x7f080067;
    public static final int wrap_content = 0x7f080053;

    /**
     * Instances carry no state, and every field is read through the class name.
     */
    public IdRes() {
    }

    static  {
        // The static block assigns each of the 36 blank finals declared above exactly once, as the
        // compiler requires, so a new blank field needs a matching line here. The lines follow
        // name order, and since none reads another field, reordering them changes nothing.
        abx_ids_slidingmenu_selected_view = 0x7f080015;
        buttonDefaultNegative = 0x7f080180;
        buttonDefaultNeutral = 0x7f08017f;
        buttonDefaultPositive = 0x7f080181;
        buttonEmpty = 0x7f080313;
        buttonError = 0x7f0803ae;
        buttonLoading = 0x7f0803b1;
        buttonNetWork = 0x7f0803b4;
        content = 0x7f0800af;
        contentListView = 0x7f08017d;
        control = 0x7f08017e;
        customViewFrame = 0x7f08017a;
        icon = 0x7f080085;
        imageView = 0x7f0802ab;
        imageViewEmpty = 0x7f0803aa;
        imageViewError = 0x7f0803ac;
        imageViewLoading = 0x7f0803af;
        imageViewNetWork = 0x7f0803b2;
        iv_head_arrow = 0x7f080176;
        label = 0x7f080182;
        mToolBar = 0x7f0802c1;
        message = 0x7f0803a9;
        minMax = 0x7f08017b;
        pb_foot_refreshing = 0x7f080174;
        pb_head_refreshing = 0x7f080177;
        root = 0x7f080179;
        textViewEmpty = 0x7f0803ab;
        textViewError = 0x7f0803ad;
        textViewLoading = 0x7f0803b0;
        textViewNetWork = 0x7f0803b3;
        tips_icon = 0x7f0803b5;
        tips_msg = 0x7f0803b6;
        title = 0x7f08001b;
        titleFrame = 0x7f080183;
        tv_foot_title = 0x7f080173;
        tv_head_title = 0x7f080175;
    }
}
