/*
 * Holds int identifiers for layouts, one public static final field per layout name, with values
 * that rise from the top of the list to the bottom. Most fields get their value inline. The rest
 * are declared blank and assigned in the static initializer at the end. Those blank fields are not
 * compile-time constants, so other classes read them at runtime instead of copying the number in,
 * and they cannot be used as switch case labels.
 */
package com.gartevia.layout;

public final class LayoutIds {

	/**
	 * Values here run one apart until activity_main; no two fields share a value, so each name
	 * maps to a distinct layout.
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
	public static final int activity_main = 0x7f030018;
	/**
	 * Jumps straight past the values between activity_main and this one, which no field in this
	 * class uses.
	 */
	public static final int list_padding_actionbar = 0x7f03003a;
	public static final int list_padding_tabbar = 0x7f03003b;
	/**
	 * Blank final: it has no value until the static block assigns it, and that assignment is
	 * required for the class to compile.
	 */
	public static final int list_refresh_foot;
	public static final int list_refresh_head;
	public static final int md_dialog_basic;
	public static final int md_dialog_custom;
	public static final int md_dialog_input;
	public static final int md_dialog_list;
	public static final int md_dialog_progress;
	public static final int md_dialog_progress_indeterminate;
	public static final int md_dialog_progress_indeterminate_horizontal;
	public static final int md_listitem;
	public static final int md_listitem_multichoice;
	public static final int md_listitem_singlechoice;
	public static final int md_simplelist_item;
	public static final int md_stub_actionbuttons = 0x7f030049;
	/**
	 * Sits between two inline constants but gets its value in the static block, which keeps the
	 * sequence unbroken across these three lines (0x49, 0x4a, 0x4b).
	 */
	public static final int md_stub_inputpref;
	public static final int md_stub_progress = 0x7f03004b;
	public static final int md_stub_progress_indeterminate = 0x7f03004c;
	public static final int md_stub_progress_indeterminate_horizontal = 0x7f03004d;
	public static final int md_stub_titleframe = 0x7f03004e;
	public static final int notification_media_action = 0x7f030057;
	public static final int notification_media_cancel_action = 0x7f030058;
	public static final int notification_template_big_media = 0x7f030059;
	public static final int notification_template_big_media_narrow = 0x7f03005a;
	public static final int notification_template_lines = 0x7f03005b;
	public static final int notification_template_media = 0x7f03005c;
	public static final int notification_template_part_chronometer = 0x7f03005d;
	public static final int notification_template_part_time = 0x7f03005e;
	public static final int select_dialog_item_material = 0x7f03007b;
	public static final int select_dialog_multichoice_material = 0x7f03007c;
	public static final int select_dialog_singlechoice_material = 0x7f03007d;
	/**
	 * Blank like the block above; its static-block value is one below slidingmenu_content_frame's.
	 */
	public static final int slidingmenu;
	public static final int slidingmenu_content_frame = 0x7f03008b;
	public static final int slidingmenu_menu_frame = 0x7f03008c;
	public static final int support_simple_spinner_dropdown_item = 0x7f0300ba;
	public static final int title_bar_android = 0x7f0300cc;
	public static final int title_bar_android_2 = 0x7f0300cd;
	public static final int title_bar_ios = 0x7f0300ce;
	public static final int title_bar_ios_2 = 0x7f0300cf;
	public static final int view_actionbar = 0x7f0300d6;
	public static final int view_actionbar_shadow = 0x7f0300d7;
	/**
	 * Every field from here to the end is blank, and the static block gives them consecutive
	 * values that continue straight on from view_actionbar_shadow.
	 */
	public static final int view_progress_dialog;
	public static final int view_show_empty;
	public static final int view_show_error;
	public static final int view_show_loading;
	public static final int view_show_network;
	public static final int view_toast;

	static {
		list_refresh_foot = 0x7f03003c;
		list_refresh_head = 0x7f03003d;
		md_dialog_basic = 0x7f03003e;
		md_dialog_custom = 0x7f03003f;
		md_dialog_input = 0x7f030040;
		md_dialog_list = 0x7f030041;
		md_dialog_progress = 0x7f030042;
		md_dialog_progress_indeterminate = 0x7f030043;
		md_dialog_progress_indeterminate_horizontal = 0x7f030044;
		md_listitem = 0x7f030045;
		md_listitem_multichoice = 0x7f030046;
		md_listitem_singlechoice = 0x7f030047;
		md_simplelist_item = 0x7f030048;
		md_stub_inputpref = 0x7f03004a;
		slidingmenu = 0x7f03008a;
		view_progress_dialog = 0x7f0300d8;
		view_show_empty = 0x7f0300d9;
		view_show_error = 0x7f0300da;
		view_show_loading = 0x7f0300db;
		view_show_network = 0x7f0300dc;
		view_toast = 0x7f0300dd;
	}

}
