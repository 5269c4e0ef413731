/*
 * Maps each dimension name used by the app to a fixed int value, held as public static final int
 * constants in one final class. Nothing is computed or stored at run time. Each field is a
 * constant variable, so javac copies its value into any class that reads it. Callers pick a
 * constant by name and pass the int on. The class has no methods and no mutable state, so no call
 * order applies. A changed value here reaches other classes only once they are recompiled too.
 */
package com.gartevia.retail.activity;

/**
 * Declared final so it cannot be subclassed. Every member is static, so code reads the fields
 * through the class name and never needs an instance.
 */
public final class R$dimen {
    /**
     * The abc_ group runs down to the last abc_text_size line. Its members are listed by name, not
     * by value, so this first value, 2131165316, is larger than the next one, 2131165315.
     */
    public static final int abc_action_bar_content_inset_material = 2131165316;
    public static final int abc_action_bar_default_height_material = 2131165315;
    public static final int abc_action_bar_default_padding_end_material = 2131165318;
    public static final int abc_action_bar_default_padding_start_material = 2131165317;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131165319;
    public static final int abc_action_bar_overflow_padding_end_material = 2131165324;
    public static final int abc_action_bar_overflow_padding_start_material = 2131165323;
    public static final int abc_action_bar_progress_bar_size = 2131165282;
    public static final int abc_action_bar_stacked_max_height = 2131165281;
    public static final int abc_action_bar_stacked_tab_max_width = 2131165280;
    /**
     * The subtitle bottom and top margins are two separate constants, 2131165321 and 2131165320.
     * Code that wants both must read both names, since neither value is derived from the other.
     */
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165321;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131165320;
    public static final int abc_action_button_min_height_material = 2131165327;
    public static final int abc_action_button_min_width_material = 2131165326;
    public static final int abc_action_button_min_width_overflow_material = 2131165325;
    public static final int abc_alert_dialog_button_bar_height = 2131165306;
    public static final int abc_button_inset_horizontal_material = 2131165294;
    public static final int abc_button_inset_vertical_material = 2131165293;
    public static final int abc_button_padding_horizontal_material = 2131165296;
    public static final int abc_button_padding_vertical_material = 2131165295;
    /**
     * Names mix styles, here camelCase after the prefix. Each name must be written exactly as
     * declared, because references resolve by exact spelling and a rename has to be made at every
     * reference.
     */
    public static final int abc_config_prefDialogWidth = 2131165279;
    public static final int abc_control_corner_material = 2131165299;
    public static final int abc_control_inset_material = 2131165297;
    public static final int abc_control_padding_material = 2131165298;
    public static final int abc_dialog_list_padding_vertical_material = 2131165307;
    public static final int abc_dialog_min_width_major = 2131165308;
    public static final int abc_dialog_min_width_minor = 2131165309;
    public static final int abc_dialog_padding_material = 2131165304;
    public static final int abc_dialog_padding_top_material = 2131165305;
    /**
     * The dark and light variants differ by one, 2131165345 against 2131165344, and the dark one
     * holds the larger value. Pick by name, never by adding to or subtracting from a sibling.
     */
    public static final int abc_disabled_alpha_material_dark = 2131165345;
    public static final int abc_disabled_alpha_material_light = 2131165344;
    public static final int abc_dropdownitem_icon_width = 2131165288;
    public static final int abc_dropdownitem_text_padding_left = 2131165286;
    public static final int abc_dropdownitem_text_padding_right = 2131165287;
    public static final int abc_edit_text_inset_bottom_material = 2131165302;
    public static final int abc_edit_text_inset_horizontal_material = 2131165300;
    public static final int abc_edit_text_inset_top_material = 2131165301;
    /**
     * abc_floating_window_z, 2131165343, is a single int like its neighbours. The class has no
     * float field, so callers get only this identifier here and no fractional value.
     */
    public static final int abc_floating_window_z = 2131165343;
    public static final int abc_list_item_padding_horizontal_material = 2131165322;
    public static final int abc_panel_menu_list_width = 2131165283;
    public static final int abc_search_view_preferred_width = 2131165285;
    public static final int abc_search_view_text_min_width = 2131165284;
    public static final int abc_switch_padding = 2131165303;
    /**
     * Text size constants carry an identifier, not a size. abc_text_size_body_1_material holds
     * 2131165337, so passing the field itself where pixels or points are expected gives a wrong
     * result.
     */
    public static final int abc_text_size_body_1_material = 2131165337;
    public static final int abc_text_size_body_2_material = 2131165336;
    public static final int abc_text_size_button_material = 2131165339;
    public static final int abc_text_size_caption_material = 2131165338;
    /**
     * display_1 through display_4 fall in value as the number in the name rises, from 2131165331
     * to 2131165328. A loop that steps from one to the next by adding one would walk the wrong
     * way.
     */
    public static final int abc_text_size_display_1_material = 2131165331;
    public static final int abc_text_size_display_2_material = 2131165330;
    public static final int abc_text_size_display_3_material = 2131165329;
    public static final int abc_text_size_display_4_material = 2131165328;
    public static final int abc_text_size_headline_material = 2131165332;
    public static final int abc_text_size_large_material = 2131165340;
    public static final int abc_text_size_medium_material = 2131165341;
    public static final int abc_text_size_menu_material = 2131165335;
    public static final int abc_text_size_small_material = 2131165342;
    public static final int abc_text_size_subhead_material = 2131165334;
    public static final int abc_text_size_subtitle_material_toolbar = 2131165314;
    public static final int abc_text_size_title_material = 2131165333;
    public static final int abc_text_size_title_material_toolbar = 2131165313;
    /**
     * App-specific names begin here, still in name order. They include spellings such as pindding,
     * suceess and heght, which callers must use exactly as written.
     */
    public static final int about_top_height = 2131165224;
    public static final int activity_add_coupon_iv_img = 2131165239;
    /**
     * The horizontal and vertical margins hold 2131165184 and 2131165185, the lowest values in
     * this class. Nothing here relates the two beyond their names.
     */
    public static final int activity_horizontal_margin = 2131165184;
    public static final int activity_order_details_item_height = 2131165244;
    public static final int activity_order_details_item_height_1 = 2131165243;
    public static final int activity_order_suceess_height = 2131165263;
    public static final int activity_pay_margin_top = 2131165196;
    public static final int activity_pindding_bottom = 2131165256;
    public static final int activity_pindding_top = 2131165255;
    public static final int activity_vertical_margin = 2131165185;
    public static final int bottom_qrcode_width = 2131165235;
    public static final int bottom_size = 2131165204;
    public static final int bottom_text_size_small = 2131165219;
    public static final int bottombar_height = 2131165191;
    public static final int bottombar_text_size = 2131165242;
    /**
     * btn_radius, 2131165502, sits among the highest values although it is listed early. Line
     * order gives no hint of the value, so lookup must go by name.
     */
    public static final int btn_radius = 2131165502;
    public static final int button_height = 2131165237;
    public static final int button_login_height = 2131165247;
    public static final int button_pay_height = 2131165215;
    public static final int button_pay_result_bottom = 2131165233;
    public static final int button_pay_result_height = 2131165223;
    public static final int button_textsize = 2131165238;
    public static final int circular_progress_border = 2131165456;
    public static final int city_list_size_16 = 2131165505;
    public static final int coupon_detail_text_size = 2131165241;
    public static final int coupon_listview_height = 2131165267;
    public static final int coupon_listview_item_bottom = 2131165248;
    public static final int coupon_listview_item_img_hight = 2131165252;
    public static final int coupon_listview_item_img_margin = 2131165250;
    public static final int coupon_listview_item_img_width = 2131165251;
    public static final int coupon_listview_item_iv_coupon_check_hight = 2131165254;
    public static final int coupon_listview_item_iv_coupon_check_width = 2131165253;
    public static final int coupon_listview_item_top = 2131165249;
    public static final int coupon_listview_item_tv_money = 2131165236;
    public static final int coupon_listview_item_tv_size = 2131165240;
    /**
     * The default_ prefix spans several unrelated families: action bar, padding, text size and
     * indicator entries. A shared prefix does not tie their values together;
     * default_actionbar_height is 2131165346 while default_circle_indicator_radius is 2131165463.
     */
    public static final int default_actionbar_height = 2131165346;
    public static final int default_circle_indicator_radius = 2131165463;
    public static final int default_circle_indicator_stroke_width = 2131165464;
    public static final int default_line_indicator_gap_width = 2131165466;
    public static final int default_line_indicator_line_width = 2131165465;
    public static final int default_line_indicator_stroke_width = 2131165467;
    public static final int default_margin = 2131165352;
    public static final int default_margin_dialog = 2131165353;
    public static final int default_padding = 2131165350;
    public static final int default_padding_dialog = 2131165351;
    public static final int default_popo_dialog_width = 2131165349;
    public static final int default_tabbar_height = 2131165347;
    public static final int default_tabbar_strip_pager_sliding_height = 2131165348;
    /**
     * The default_textsize suffixes run xxl, xl, l, m, s across 2131165354 up to 2131165358, so
     * larger suffixes hold smaller values. Code that ranks sizes must not compare these ints.
     */
    public static final int default_textsize_l = 2131165356;
    public static final int default_textsize_m = 2131165357;
    public static final int default_textsize_s = 2131165358;
    public static final int default_textsize_xl = 2131165355;
    public static final int default_textsize_xxl = 2131165354;
    /**
     * Eight default_title_indicator entries follow. They are ordered by name, and their values run
     * from 2131165468 to 2131165475 in a different order, so no index into them can be computed
     * from position.
     */
    public static final int default_title_indicator_clip_padding = 2131165468;
    public static final int default_title_indicator_footer_indicator_height = 2131165470;
    public static final int default_title_indicator_footer_indicator_underline_padding = 2131165471;
    public static final int default_title_indicator_footer_line_height = 2131165469;
    public static final int default_title_indicator_footer_padding = 2131165472;
    public static final int default_title_indicator_text_size = 2131165473;
    public static final int default_title_indicator_title_padding = 2131165474;
    public static final int default_title_indicator_top_padding = 2131165475;
    public static final int detail_key_horizontal_margin = 2131165500;
    public static final int detail_value_horizontal_margin = 2131165501;
    public static final int dialog_fixed_height_major = 2131165291;
    public static final int dialog_fixed_height_minor = 2131165292;
    public static final int dialog_fixed_width_major = 2131165289;
    public static final int dialog_fixed_width_minor = 2131165290;
    /**
     * dip_size_10 and dip_size_12 hold 2131165506 and 2131165507. As with text_size_N, the number
     * in the name is not the value, and the two differ by one, not by two.
     */
    public static final int dip_size_10 = 2131165506;
    public static final int dip_size_12 = 2131165507;
    /**
     * These two share their name ending with the abc_ alpha pair above but are separate constants
     * with other values, 2131165275 and 2131165274. Swapping one for the other changes which entry
     * a caller reads.
     */
    public static final int disabled_alpha_material_dark = 2131165275;
    public static final int disabled_alpha_material_light = 2131165274;
    public static final int error_icon_size = 2131165480;
    public static final int framelayout_height = 2131165211;
    public static final int gap_small = 2131165266;
    public static final int global_dialog_padding = 2131165476;
    public static final int guide_height = 2131165200;
    public static final int guide_size = 2131165201;
    public static final int guide_size_input = 2131165202;
    public static final int guide_top = 2131165203;
    public static final int guide_top_height = 2131165205;
    /**
     * The colored, dark and light highlight entries hold 2131165278, 2131165277 and 2131165276.
     * They are listed alphabetically, so the line order is the reverse of the values.
     */
    public static final int highlight_alpha_material_colored = 2131165278;
    public static final int highlight_alpha_material_dark = 2131165277;
    public static final int highlight_alpha_material_light = 2131165276;
    public static final int image_marginBottom = 2131165271;
    public static final int image_margin_top = 2131165246;
    public static final int introd_botm_height = 2131165210;
    /**
     * introd_title and introd_title1 are distinct constants, 2131165207 and 2131165208. The
     * trailing digit is part of the name and does not index anything.
     */
    public static final int introd_title = 2131165207;
    public static final int introd_title1 = 2131165208;
    public static final int introd_top_height = 2131165209;
    public static final int item_size = 2131165220;
    public static final int keyborad_height = 2131165214;
    public static final int layout_left = 2131165258;
    public static final int layout_n_line_margin_left = 2131165260;
    public static final int layout_n_line_margin_right = 2131165261;
    public static final int layout_right = 2131165259;
    public static final int list_head_textsize = 2131165265;
    public static final int list_padding = 2131165461;
    public static final int listview_rigthleft_padding = 2131165498;
    public static final int listview_top_padding = 2131165499;
    public static final int login_margin_height = 2131165195;
    /**
     * The md_ family spans 2131165425 to 2131165457. Its members are spread by name, so
     * md_action_corner_radius, 2131165451, comes first, though md_dialog_frame_margin, 2131165425,
     * holds the lowest value.
     */
    public static final int md_action_corner_radius = 2131165451;
    public static final int md_bg_corner_radius = 2131165455;
    public static final int md_button_frame_vertical_padding = 2131165440;
    public static final int md_button_height = 2131165441;
    public static final int md_button_inset_horizontal = 2131165432;
    public static final int md_button_inset_vertical = 2131165431;
    public static final int md_button_min_width = 2131165430;
    public static final int md_button_padding_frame_side = 2131165437;
    public static final int md_button_padding_horizontal = 2131165434;
    public static final int md_button_padding_horizontal_internalexternal = 2131165436;
    public static final int md_button_padding_vertical = 2131165435;
    public static final int md_button_textpadding_horizontal = 2131165433;
    public static final int md_button_textsize = 2131165444;
    public static final int md_content_padding_bottom = 2131165439;
    public static final int md_content_padding_top = 2131165428;
    public static final int md_content_textsize = 2131165443;
    public static final int md_default_dialog_width = 2131165457;
    public static final int md_dialog_frame_margin = 2131165425;
    public static final int md_divider_height = 2131165452;
    public static final int md_icon_margin = 2131165448;
    public static final int md_icon_max_size = 2131165449;
    public static final int md_listitem_control_margin = 2131165447;
    public static final int md_listitem_height = 2131165446;
    public static final int md_listitem_margin_left = 2131165450;
    public static final int md_listitem_textsize = 2131165445;
    public static final int md_neutral_button_margin = 2131165438;
    public static final int md_notitle_vertical_padding = 2131165427;
    public static final int md_simplelist_icon = 2131165453;
    public static final int md_simplelist_icon_margin = 2131165454;
    public static final int md_simplelistitem_padding_top = 2131165429;
    public static final int md_title_frame_margin_bottom = 2131165426;
    public static final int md_title_textsize = 2131165442;
    public static final int money_text_size = 2131165216;
    public static final int money_uppercase_text_size = 2131165197;
    /**
     * The notification icon width, 2131165310, is one less than the height, 2131165311, yet is
     * listed after it. Callers must ask for width or height by name.
     */
    public static final int notification_large_icon_height = 2131165311;
    public static final int notification_large_icon_width = 2131165310;
    public static final int notification_subtext_size = 2131165312;
    public static final int order_item_height = 2131165194;
    public static final int order_item_width = 2131165192;
    public static final int order_money_height = 2131165270;
    public static final int pay_bottom = 2131165226;
    public static final int pay_displaymoney_height = 2131165212;
    public static final int pay_keyboard_view = 2131165213;
    public static final int pay_order_stream_ll_height = 2131165221;
    public static final int pay_titlebar_height = 2131165190;
    public static final int pay_type_height = 2131165273;
    public static final int person_detail_gridlayout_height = 2131165269;
    /**
     * The qgzh_ space and text size sets each have eight suffixes: s, m, l, xl, sxl, mxl, lxl and
     * xxl. Within each set the values rise in that order, e.g. space runs from 2131165489 for s to
     * 2131165496 for xxl, while the lines appear alphabetically.
     */
    public static final int qgzh_default_space_l = 2131165491;
    public static final int qgzh_default_space_lxl = 2131165495;
    public static final int qgzh_default_space_m = 2131165490;
    public static final int qgzh_default_space_mxl = 2131165494;
    public static final int qgzh_default_space_s = 2131165489;
    public static final int qgzh_default_space_sxl = 2131165493;
    public static final int qgzh_default_space_xl = 2131165492;
    public static final int qgzh_default_space_xxl = 2131165496;
    /**
     * The text size set mirrors the space set's suffixes but sits eight lower, from 2131165481 for
     * s to 2131165488 for xxl. A space constant cannot stand in for the text size of the same
     * suffix.
     */
    public static final int qgzh_default_text_size_l = 2131165483;
    public static final int qgzh_default_text_size_lxl = 2131165487;
    public static final int qgzh_default_text_size_m = 2131165482;
    public static final int qgzh_default_text_size_mxl = 2131165486;
    public static final int qgzh_default_text_size_s = 2131165481;
    public static final int qgzh_default_text_size_sxl = 2131165485;
    public static final int qgzh_default_text_size_xl = 2131165484;
    public static final int qgzh_default_text_size_xxl = 2131165488;
    /**
     * qgzh_defult_order_text_size, 2131165497, belongs to neither eight-member set and keeps this
     * exact spelling.
     */
    public static final int qgzh_defult_order_text_size = 2131165497;
    public static final int radio_button_conner_radius = 2131165458;
    public static final int radio_button_stroke_border = 2131165459;
    public static final int setting_ll_height = 2131165199;
    public static final int shadow_width = 2131165462;
    public static final int shop_keeper_popwindow_height = 2131165268;
    public static final int slidingmenu_offset = 2131165460;
    /**
     * From space_1 to space_30 each value equals 2131165425 minus N, e.g. space_12 gives
     * 2131165413. space_45 and space_55 break that rule with 2131165394 and 2131165393, so read
     * the named constant rather than computing one.
     */
    public static final int space_1 = 2131165424;
    public static final int space_10 = 2131165415;
    public static final int space_11 = 2131165414;
    public static final int space_12 = 2131165413;
    public static final int space_13 = 2131165412;
    public static final int space_14 = 2131165411;
    public static final int space_15 = 2131165410;
    public static final int space_16 = 2131165409;
    public static final int space_17 = 2131165408;
    public static final int space_18 = 2131165407;
    public static final int space_19 = 2131165406;
    /**
     * Names sort as text, so space_2 follows space_19 and space_3 follows space_29. Scanning for
     * numeric order misses entries.
     */
    public static final int space_2 = 2131165423;
    public static final int space_20 = 2131165405;
    public static final int space_21 = 2131165404;
    public static final int space_22 = 2131165403;
    public static final int space_23 = 2131165402;
    public static final int space_24 = 2131165401;
    public static final int space_25 = 2131165400;
    public static final int space_26 = 2131165399;
    public static final int space_27 = 2131165398;
    public static final int space_28 = 2131165397;
    public static final int space_29 = 2131165396;
    public static final int space_3 = 2131165422;
    public static final int space_30 = 2131165395;
    public static final int space_4 = 2131165421;
    /**
     * There is no space_31 to space_44 or space_46 to space_54. A name built from a number outside
     * the declared ones does not compile.
     */
    public static final int space_45 = 2131165394;
    public static final int space_5 = 2131165420;
    public static final int space_55 = 2131165393;
    public static final int space_6 = 2131165419;
    public static final int space_7 = 2131165418;
    public static final int space_8 = 2131165417;
    public static final int space_9 = 2131165416;
    public static final int tap_heght = 2131165206;
    public static final int text_large_primary_size = 2131165479;
    public static final int text_large_secondary_size = 2131165478;
    public static final int text_paint_marginBottom = 2131165272;
    public static final int text_regular_primary_size = 2131165477;
    /**
     * For text_size_7 through text_size_40 each value equals 2131165399 minus N, e.g. text_size_14
     * is 2131165385. There is no entry below 7 or above 40.
     */
    public static final int text_size_10 = 2131165389;
    public static final int text_size_11 = 2131165388;
    public static final int text_size_12 = 2131165387;
    public static final int text_size_13 = 2131165386;
    public static final int text_size_14 = 2131165385;
    public static final int text_size_15 = 2131165384;
    public static final int text_size_16 = 2131165383;
    public static final int text_size_17 = 2131165382;
    public static final int text_size_18 = 2131165381;
    public static final int text_size_19 = 2131165380;
    public static final int text_size_20 = 2131165379;
    public static final int text_size_21 = 2131165378;
    public static final int text_size_22 = 2131165377;
    public static final int text_size_23 = 2131165376;
    public static final int text_size_24 = 2131165375;
    public static final int text_size_25 = 2131165374;
    public static final int text_size_26 = 2131165373;
    public static final int text_size_27 = 2131165372;
    public static final int text_size_28 = 2131165371;
    public static final int text_size_29 = 2131165370;
    public static final int text_size_30 = 2131165369;
    public static final int text_size_31 = 2131165368;
    public static final int text_size_32 = 2131165367;
    public static final int text_size_33 = 2131165366;
    public static final int text_size_34 = 2131165365;
    public static final int text_size_35 = 2131165364;
    public static final int text_size_36 = 2131165363;
    public static final int text_size_37 = 2131165362;
    public static final int text_size_38 = 2131165361;
    public static final int text_size_39 = 2131165360;
    public static final int text_size_40 = 2131165359;
    /**
     * text_size_7, text_size_8 and text_size_9 sort after text_size_40 because the names compare
     * as text, not as numbers.
     */
    public static final int text_size_7 = 2131165392;
    public static final int text_size_8 = 2131165391;
    public static final int text_size_9 = 2131165390;
    /**
     * textsize_content, textsize_title, title_textsize and title_text_size are four separate
     * constants with four different values. Names that look alike do not share a value.
     */
    public static final int textsize_content = 2131165193;
    public static final int textsize_title = 2131165218;
    public static final int title_centre_textsize = 2131165257;
    public static final int title_text_size = 2131165217;
    public static final int title_textsize = 2131165230;
    public static final int top_qrcode_width = 2131165234;
    public static final int tv_money_uppercase_top = 2131165198;
    public static final int tv_order_details_size = 2131165222;
    public static final int tv_order_success_title_paddingLeft = 2131165187;
    public static final int tv_pay_state_marginTop = 2131165186;
    public static final int user_text_offset = 2131165504;
    public static final int user_text_size = 2131165503;
    public static final int view_qrcode_height = 2131165231;
    public static final int view_qrcode_titlebar_height = 2131165262;
    public static final int view_qrcode_width = 2131165232;
    /**
     * view_titlear_right, 2131165227, is its own entry beside right_width and right_height. It is
     * not shorthand for either, and the left pair holds 2131165188 for width and 2131165189 for
     * height.
     */
    public static final int view_titlear_left_height = 2131165189;
    public static final int view_titlear_left_width = 2131165188;
    public static final int view_titlear_right = 2131165227;
    public static final int view_titlear_right_height = 2131165229;
    public static final int view_titlear_right_width = 2131165228;
    /**
     * weblcome_image_height and the welcome_ entries that follow are separate names. Each is read
     * exactly as spelled.
     */
    public static final int weblcome_image_height = 2131165245;
    public static final int welcome_forget_pwd = 2131165264;
    public static final int welcome_margin_height = 2131165225;

    /**
     * The public no-argument constructor allows instances, but an instance carries no state
     * because every field is static. Reading through an instance gives the same constant as
     * reading through the class.
     */
    public R$dimen() {
    }
}
