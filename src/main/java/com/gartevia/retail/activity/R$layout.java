/*
 * Maps each layout name to a fixed int identifier in the form Android uses for layout resources.
 * All 225 values share the upper half 0x7f03, and the lower half rises by one per field in
 * alphabetical order of the names, from 0x0000 for the first to 0x00e0 for the last. The class has
 * only these constants and no methods or state, so any effect comes from the code that reads them.
 * Two names never share a value, because no step in the sequence repeats or skips.
 */
package com.gartevia.retail.activity;

/**
 * Final, with only static constants, so it cannot be subclassed and has no per-instance state.
 * Each field is a compile-time constant, so Java copies its value into every class that reads it.
 * A value changed here reaches those classes only once they are recompiled as well, and until then
 * they keep the old number. The constant form also lets the fields serve as switch case labels.
 */
public final class R$layout {
    /**
     * The abc_ group sorts ahead of every other prefix, so it takes the lowest entries, 0x00
     * through 0x17, with this first name at entry 0.
     */
    public static final int abc_action_bar_title_item = 0x7f030000;
    public static final int abc_action_bar_up_container = 0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
    public static final int abc_action_menu_item_layout = 0x7f030003;
    public static final int abc_action_menu_layout = 0x7f030004;
    public static final int abc_action_mode_bar = 0x7f030005;
    public static final int abc_action_mode_close_item_material = 0x7f030006;
    public static final int abc_activity_chooser_view = 0x7f030007;
    public static final int abc_activity_chooser_view_list_item = 0x7f030008;
    /**
     * In this file the low half equals the number of names that sort ahead of a field. Nine abc_
     * names come before this one, which gives 0x09.
     */
    public static final int abc_alert_dialog_material = 0x7f030009;
    public static final int abc_dialog_title_material = 0x7f03000a;
    public static final int abc_expanded_menu_layout = 0x7f03000b;
    public static final int abc_list_menu_item_checkbox = 0x7f03000c;
    public static final int abc_list_menu_item_icon = 0x7f03000d;
    public static final int abc_list_menu_item_layout = 0x7f03000e;
    public static final int abc_list_menu_item_radio = 0x7f03000f;
    public static final int abc_popup_menu_item_layout = 0x7f030010;
    public static final int abc_screen_content_include = 0x7f030011;
    public static final int abc_screen_simple = 0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
    public static final int abc_screen_toolbar = 0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
    public static final int abc_search_view = 0x7f030016;
    public static final int abc_select_dialog_material = 0x7f030017;
    /**
     * The 24 abc_ entries end at 0x17, so numbering resumes at 0x18, which is 24. That makes this
     * value 0x7f030000 plus 24.
     */
    public static final int activity_main = 0x7f030018;
    /**
     * The seven dialog_ names run from 0x19 to 0x1f with no gaps, so any two of them differ by
     * exactly their distance in the list.
     */
    public static final int dialog_date_time_picker = 0x7f030019;
    public static final int dialog_goods_type_picker = 0x7f03001a;
    public static final int dialog_info = 0x7f03001b;
    public static final int dialog_main_guide = 0x7f03001c;
    public static final int dialog_pay_success = 0x7f03001d;
    public static final int dialog_progressinfo = 0x7f03001e;
    public static final int dialog_update_phone_success = 0x7f03001f;
    /**
     * The two emoji_ entries take 0x20 and 0x21. gridview_item sorts before layout because 'g'
     * comes before 'l'.
     */
    public static final int emoji_gridview_item = 0x7f030020;
    public static final int emoji_layout = 0x7f030021;
    /**
     * The finance entries span 0x22 to 0x30, fifteen fields. The bare name is a prefix of every
     * finance_ name, so it sorts first and takes the group's lowest value.
     */
    public static final int finance = 0x7f030022;
    public static final int finance_account = 0x7f030023;
    public static final int finance_account_apply_list = 0x7f030024;
    public static final int finance_account_apply_list_item = 0x7f030025;
    public static final int finance_account_detail = 0x7f030026;
    public static final int finance_account_detail_list = 0x7f030027;
    public static final int finance_account_detail_list_item = 0x7f030028;
    public static final int finance_bank_list = 0x7f030029;
    public static final int finance_bank_list_child_item = 0x7f03002a;
    public static final int finance_bank_list_group_item = 0x7f03002b;
    public static final int finance_bank_list_head_item = 0x7f03002c;
    public static final int finance_bank_list_item = 0x7f03002d;
    public static final int finance_mobile = 0x7f03002e;
    public static final int finance_withdraw = 0x7f03002f;
    public static final int finance_withdraw_success = 0x7f030030;
    /**
     * The six goods_ fields take 0x31 to 0x36. goods_manage_list (0x35) comes before
     * goods_manage_list_item (0x36) because a name that is a prefix of a longer one sorts first.
     */
    public static final int goods_add = 0x7f030031;
    public static final int goods_capture = 0x7f030032;
    public static final int goods_detail = 0x7f030033;
    public static final int goods_manage = 0x7f030034;
    public static final int goods_manage_list = 0x7f030035;
    public static final int goods_manage_list_item = 0x7f030036;
    public static final int item_paypassword = 0x7f030037;
    public static final int layout_grid_menu_item = 0x7f030038;
    public static final int layout_refresh_load_list = 0x7f030039;
    public static final int list_padding_actionbar = 0x7f03003a;
    public static final int list_padding_tabbar = 0x7f03003b;
    public static final int list_refresh_foot = 0x7f03003c;
    public static final int list_refresh_head = 0x7f03003d;
    /**
     * The md_ group is seventeen fields, 0x3e (62) through 0x4e (78). The md_stub_ names come last
     * because "st" sorts after "si" in md_simplelist_item.
     */
    public static final int md_dialog_basic = 0x7f03003e;
    public static final int md_dialog_custom = 0x7f03003f;
    public static final int md_dialog_input = 0x7f030040;
    public static final int md_dialog_list = 0x7f030041;
    public static final int md_dialog_progress = 0x7f030042;
    public static final int md_dialog_progress_indeterminate = 0x7f030043;
    public static final int md_dialog_progress_indeterminate_horizontal = 0x7f030044;
    public static final int md_listitem = 0x7f030045;
    public static final int md_listitem_multichoice = 0x7f030046;
    public static final int md_listitem_singlechoice = 0x7f030047;
    public static final int md_simplelist_item = 0x7f030048;
    public static final int md_stub_actionbuttons = 0x7f030049;
    public static final int md_stub_inputpref = 0x7f03004a;
    public static final int md_stub_progress = 0x7f03004b;
    public static final int md_stub_progress_indeterminate = 0x7f03004c;
    public static final int md_stub_progress_indeterminate_horizontal = 0x7f03004d;
    public static final int md_stub_titleframe = 0x7f03004e;
    /**
     * message_center sits at 0x4f, which is 79, directly after the last md_ entry at 0x4e.
     */
    public static final int message_center = 0x7f03004f;
    public static final int message_chat_list = 0x7f030050;
    public static final int message_chat_list_item = 0x7f030051;
    public static final int message_chat_pic_gallery = 0x7f030052;
    public static final int message_chat_pic_gallery_item = 0x7f030053;
    public static final int message_list = 0x7f030054;
    public static final int message_list_item = 0x7f030055;
    public static final int micropay_help_layout = 0x7f030056;
    /**
     * The eight notification_ names fill 0x57 through 0x5e. The _part_ names sort after _lines and
     * _media because 'p' follows 'l' and 'm'.
     */
    public static final int notification_media_action = 0x7f030057;
    public static final int notification_media_cancel_action = 0x7f030058;
    public static final int notification_template_big_media = 0x7f030059;
    public static final int notification_template_big_media_narrow = 0x7f03005a;
    public static final int notification_template_lines = 0x7f03005b;
    public static final int notification_template_media = 0x7f03005c;
    public static final int notification_template_part_chronometer = 0x7f03005d;
    public static final int notification_template_part_time = 0x7f03005e;
    /**
     * The eleven order_ entries run from 0x5f (95) to 0x69 (105). order_detail_edit_dialog leads
     * because "detail" is the earliest second word in the group.
     */
    public static final int order_detail_edit_dialog = 0x7f03005f;
    public static final int order_detail_retail = 0x7f030060;
    public static final int order_detail_user = 0x7f030061;
    public static final int order_list = 0x7f030062;
    public static final int order_list_goods_item = 0x7f030063;
    public static final int order_list_item = 0x7f030064;
    public static final int order_list_retail_item = 0x7f030065;
    public static final int order_list_user_item = 0x7f030066;
    public static final int order_main = 0x7f030067;
    public static final int order_main_fragment = 0x7f030068;
    public static final int order_search = 0x7f030069;
    /**
     * The fifteen pay_ fields fill 0x6a (106) through 0x78 (120). pay_activity_capture leads
     * because "activity" sorts first among the pay_ second words.
     */
    public static final int pay_activity_capture = 0x7f03006a;
    public static final int pay_cart = 0x7f03006b;
    public static final int pay_cart_goods_list_item = 0x7f03006c;
    public static final int pay_cart_preferential_list_item = 0x7f03006d;
    public static final int pay_cart_type_grid_item = 0x7f03006e;
    public static final int pay_coupon_capture = 0x7f03006f;
    public static final int pay_dialog_check = 0x7f030070;
    public static final int pay_face = 0x7f030071;
    public static final int pay_goods_capture = 0x7f030072;
    public static final int pay_main = 0x7f030073;
    public static final int pay_qrcode = 0x7f030074;
    public static final int pay_qrcode_dialog = 0x7f030075;
    public static final int pay_result = 0x7f030076;
    public static final int pay_show_qrcode = 0x7f030077;
    public static final int pay_view_toast = 0x7f030078;
    /**
     * public_ sorts after pay_ because 'u' follows 'a', which places this entry at 0x79 between
     * the two groups.
     */
    public static final int public_provience_city_country_item = 0x7f030079;
    public static final int public_titlebar_text = 0x7f03007a;
    public static final int select_dialog_item_material = 0x7f03007b;
    public static final int select_dialog_multichoice_material = 0x7f03007c;
    public static final int select_dialog_singlechoice_material = 0x7f03007d;
    /**
     * The six setting_ names take 0x7e to 0x83. setting_retail_detail precedes its _base and _more
     * variants because it is their prefix.
     */
    public static final int setting_edit = 0x7f03007e;
    public static final int setting_gps = 0x7f03007f;
    public static final int setting_retail_detail = 0x7f030080;
    public static final int setting_retail_detail_base = 0x7f030081;
    public static final int setting_retail_detail_more = 0x7f030082;
    public static final int setting_security = 0x7f030083;
    /**
     * The six skyblue_ entries span 0x84 to 0x89, with skyblue_editpage first as the prefix of its
     * two longer variants.
     */
    public static final int skyblue_editpage = 0x7f030084;
    public static final int skyblue_editpage_at_layout = 0x7f030085;
    public static final int skyblue_editpage_inc_image_layout = 0x7f030086;
    public static final int skyblue_share_actionbar = 0x7f030087;
    public static final int skyblue_share_platform_list = 0x7f030088;
    public static final int skyblue_share_platform_list_item = 0x7f030089;
    public static final int slidingmenu = 0x7f03008a;
    public static final int slidingmenu_content_frame = 0x7f03008b;
    public static final int slidingmenu_menu_frame = 0x7f03008c;
    /**
     * The stock group is the largest in the file, with 45 fields from 0x8d (141) to 0xb9 (185).
     */
    public static final int stock = 0x7f03008d;
    public static final int stock_agency_fav_list = 0x7f03008e;
    public static final int stock_agency_fav_list_item = 0x7f03008f;
    public static final int stock_agency_main = 0x7f030090;
    public static final int stock_agency_near_list = 0x7f030091;
    public static final int stock_agency_near_list_item = 0x7f030092;
    public static final int stock_capture = 0x7f030093;
    public static final int stock_capture_edit_item = 0x7f030094;
    public static final int stock_cart = 0x7f030095;
    public static final int stock_cart_info = 0x7f030096;
    public static final int stock_cart_info_item = 0x7f030097;
    public static final int stock_cart_item = 0x7f030098;
    public static final int stock_cart_item_dialog = 0x7f030099;
    public static final int stock_category_list = 0x7f03009a;
    public static final int stock_category_list_child_item_left = 0x7f03009b;
    public static final int stock_category_list_child_item_right = 0x7f03009c;
    public static final int stock_category_list_group_item_right = 0x7f03009d;
    public static final int stock_coupon = 0x7f03009e;
    public static final int stock_coupon_available_list = 0x7f03009f;
    public static final int stock_coupon_list = 0x7f0300a0;
    public static final int stock_coupon_list_item = 0x7f0300a1;
    public static final int stock_goods = 0x7f0300a2;
    public static final int stock_goods_detail = 0x7f0300a3;
    public static final int stock_goods_detail_title = 0x7f0300a4;
    public static final int stock_goods_goods_pop_category_list = 0x7f0300a5;
    public static final int stock_goods_goods_pop_category_list_child_item = 0x7f0300a6;
    public static final int stock_goods_goods_pop_category_list_group_item = 0x7f0300a7;
    public static final int stock_goods_goods_pop_list = 0x7f0300a8;
    public static final int stock_goods_goods_pop_list_item = 0x7f0300a9;
    public static final int stock_goods_goods_tab = 0x7f0300aa;
    public static final int stock_goods_list_item = 0x7f0300ab;
    public static final int stock_goods_search = 0x7f0300ac;
    public static final int stock_goods_search_history_empty = 0x7f0300ad;
    public static final int stock_goods_search_history_foot = 0x7f0300ae;
    public static final int stock_goods_search_history_item = 0x7f0300af;
    public static final int stock_grid_goods_item = 0x7f0300b0;
    /**
     * Code that refers to this field must spell its name exactly as written here. Its value 0xb1
     * (177) places it between stock_grid_goods_item and stock_order_center, since 'g' < 'l' < 'o'.
     */
    public static final int stock_lauyout_bannar_with_stock_goods = 0x7f0300b1;
    public static final int stock_order_center = 0x7f0300b2;
    public static final int stock_order_detail = 0x7f0300b3;
    public static final int stock_order_list = 0x7f0300b4;
    public static final int stock_order_list_item = 0x7f0300b5;
    public static final int stock_order_main = 0x7f0300b6;
    public static final int stock_order_submit = 0x7f0300b7;
    public static final int stock_order_submit_item = 0x7f0300b8;
    public static final int stock_order_view_bottom_bar = 0x7f0300b9;
    /**
     * "su" sorts after every "st" name and before "sy", so this single entry at 0xba sits between
     * the stock_ and sys_ groups.
     */
    public static final int support_simple_spinner_dropdown_item = 0x7f0300ba;
    /**
     * The fifteen sys_ fields run from 0xbb (187) to 0xc9 (201). sys_setting at 0xc4 precedes its
     * longer sys_setting_ variants.
     */
    public static final int sys_about = 0x7f0300bb;
    public static final int sys_area_list = 0x7f0300bc;
    public static final int sys_area_list_item = 0x7f0300bd;
    public static final int sys_find_pwd = 0x7f0300be;
    public static final int sys_home = 0x7f0300bf;
    public static final int sys_launcher = 0x7f0300c0;
    public static final int sys_login = 0x7f0300c1;
    public static final int sys_main = 0x7f0300c2;
    public static final int sys_register = 0x7f0300c3;
    public static final int sys_setting = 0x7f0300c4;
    public static final int sys_setting_mian_qualification = 0x7f0300c5;
    public static final int sys_setting_qualification = 0x7f0300c6;
    public static final int sys_update_payment_pwd = 0x7f0300c7;
    public static final int sys_update_pwd = 0x7f0300c8;
    public static final int sys_web_view = 0x7f0300c9;
    public static final int tb_munion_aditem = 0x7f0300ca;
    public static final int tb_munion_adview = 0x7f0300cb;
    /**
     * The four title_bar_ entries take 0xcc to 0xcf, each base name followed by its _2 variant
     * because the base is a prefix of it.
     */
    public static final int title_bar_android = 0x7f0300cc;
    public static final int title_bar_android_2 = 0x7f0300cd;
    public static final int title_bar_ios = 0x7f0300ce;
    public static final int title_bar_ios_2 = 0x7f0300cf;
    public static final int umeng_common_download_notification = 0x7f0300d0;
    public static final int umeng_update_dialog = 0x7f0300d1;
    public static final int update = 0x7f0300d2;
    public static final int user_address_edit = 0x7f0300d3;
    public static final int user_address_list = 0x7f0300d4;
    public static final int user_address_list_item = 0x7f0300d5;
    public static final int view_actionbar = 0x7f0300d6;
    public static final int view_actionbar_shadow = 0x7f0300d7;
    public static final int view_progress_dialog = 0x7f0300d8;
    /**
     * The four view_show_ entries take 0xd9 to 0xdc: empty, error, loading and network, in
     * alphabetical order.
     */
    public static final int view_show_empty = 0x7f0300d9;
    public static final int view_show_error = 0x7f0300da;
    public static final int view_show_loading = 0x7f0300db;
    public static final int view_show_network = 0x7f0300dc;
    public static final int view_toast = 0x7f0300dd;
    public static final int welcome_main_layout = 0x7f0300de;
    public static final int xlistview_footer = 0x7f0300df;
    /**
     * This is the final entry at 0xe0 (224). Counting from 0 gives the 225 fields in the file.
     */
    public static final int xlistview_header = 0x7f0300e0;
}
