/*
 * Declares integer identifiers for dimension resources as hex literals, so the fields of an
 * Android resource ID can be read directly: package 0x7f, type 0x07, then the entry index. The
 * ninety constants take entries 0x00 through 0x59 with no gaps or repeats, and each is one above
 * the previous one in declaration order. Each is a static final int with a constant initializer,
 * so the Java compiler copies the value into every class that reads it. An edited value therefore
 * reaches only classes compiled after the change.
 */
package com.minevio.pay;

/**
 * Declared final with no constructor, so the compiler supplies a public no-argument one; an
 * instance would carry no state because every member is static, and final blocks subclassing.
 */
public final class R$dimen {
 /**
  * 0x7f070000 is 2131165184 in decimal; the first color id, 0x7f060000 (2131099648), differs only
  * in the type byte, 0x06 against 0x07, which keeps ids of the two kinds apart even at equal entry
  * numbers.
  */
 public static final int activity_horizontal_margin = 0x7f070000;
 public static final int activity_vertical_margin = 0x7f070001;

 /**
  * Entry 2, one past the margin pair at entries 0 and 1; the blank lines between these constants
  * leave no gaps in the numbering.
  */
 public static final int tv_pay_state_marginTop=0x7f070002;

 public static final int tv_order_success_title_paddingLeft=0x7f070003;

 /**
  * From here to the end each constant is one entry above the one before, so this entry 4 reaches
  * 0x59 on the last line after 85 steps.
  */
 public static final int view_titlear_left_width=0x7f070004;
 public static final int view_titlear_left_height=0x7f070005;
 public static final int pay_titlebar_height=0x7f070006;
 public static final int bottombar_height=0x7f070007;
 public static final int order_item_width=0x7f070008;
 public static final int textsize_content=0x7f070009;
 public static final int order_item_height=0x7f07000a;
 public static final int login_margin_height=0x7f07000b;
 public static final int activity_pay_margin_top=0x7f07000c;
 public static final int money_uppercase_text_size=0x7f07000d;
 public static final int tv_money_uppercase_top=0x7f07000e;
 public static final int setting_ll_height=0x7f07000f;
 public static final int guide_height=0x7f070010;
 public static final int guide_size=0x7f070011;
 public static final int guide_size_input=0x7f070012;
 public static final int guide_top=0x7f070013;
 public static final int bottom_size=0x7f070014;
 public static final int guide_top_height=0x7f070015;
 public static final int tap_heght=0x7f070016;
 public static final int introd_title=0x7f070017;
 public static final int introd_title1=0x7f070018;
 public static final int introd_top_height=0x7f070019;
 public static final int introd_botm_height=0x7f07001a;
 public static final int framelayout_height=0x7f07001b;
 public static final int pay_displaymoney_height=0x7f07001c;
 public static final int pay_keyboard_view=0x7f07001d;
 public static final int keyborad_height=0x7f07001e;
 public static final int button_pay_height=0x7f07001f;
 public static final int money_text_size=0x7f070020;
 public static final int title_text_size=0x7f070021;
 public static final int textsize_title=0x7f070022;
 public static final int bottom_text_size_small=0x7f070023;
 public static final int item_size=0x7f070024;
 public static final int pay_order_stream_ll_height=0x7f070025;
 public static final int tv_order_details_size=0x7f070026;
 public static final int button_pay_result_height=0x7f070027;
 public static final int about_top_height=0x7f070028;
 public static final int welcome_margin_height=0x7f070029;
 public static final int pay_bottom=0x7f07002a;
 public static final int view_titlear_right=0x7f07002b;
 public static final int view_titlear_right_width=0x7f07002c;
 public static final int view_titlear_right_height=0x7f07002d;
 public static final int title_textsize=0x7f07002e;
 public static final int view_qrcode_height=0x7f07002f;
 public static final int view_qrcode_width=0x7f070030;
 public static final int button_pay_result_bottom=0x7f070031;
 public static final int top_qrcode_width=0x7f070032;
 public static final int bottom_qrcode_width=0x7f070033;
 public static final int coupon_listview_item_tv_money=0x7f070034;
 public static final int button_height=0x7f070035;
 public static final int button_textsize=0x7f070036;
 public static final int activity_add_coupon_iv_img=0x7f070037;
 public static final int coupon_listview_item_tv_size=0x7f070038;
 public static final int coupon_detail_text_size=0x7f070039;
 public static final int bottombar_text_size=0x7f07003a;
 public static final int activity_order_details_item_height_1=0x7f07003b;
 public static final int activity_order_details_item_height=0x7f07003c;
 public static final int weblcome_image_height=0x7f07003d;
 public static final int image_margin_top=0x7f07003e;
 public static final int button_login_height=0x7f07003f;
 public static final int coupon_listview_item_bottom=0x7f070040;
 public static final int coupon_listview_item_top=0x7f070041;
 public static final int coupon_listview_item_img_margin=0x7f070042;
 public static final int coupon_listview_item_img_width=0x7f070043;
 public static final int coupon_listview_item_img_hight=0x7f070044;
 public static final int coupon_listview_item_iv_coupon_check_width=0x7f070045;
 public static final int coupon_listview_item_iv_coupon_check_hight=0x7f070046;
 public static final int activity_pindding_top=0x7f070047;
 public static final int activity_pindding_bottom=0x7f070048;
 public static final int title_centre_textsize=0x7f070049;
 public static final int layout_left=0x7f07004a;
 public static final int layout_right=0x7f07004b;
 public static final int layout_n_line_margin_left=0x7f07004c;
 public static final int layout_n_line_margin_right=0x7f07004d;
 public static final int view_qrcode_titlebar_height=0x7f07004e;
 public static final int activity_order_suceess_height=0x7f07004f;
 public static final int welcome_forget_pwd=0x7f070050;
 public static final int list_head_textsize=0x7f070051;
 public static final int gap_small=0x7f070052;
 public static final int coupon_listview_height=0x7f070053;
 public static final int shop_keeper_popwindow_height=0x7f070054;
 public static final int person_detail_gridlayout_height=0x7f070055;
 public static final int order_money_height=0x7f070056;
 public static final int image_marginBottom=0x7f070057;
 public static final int text_paint_marginBottom=0x7f070058;
 /**
  * 0x59 is 89, so counting entry 0 the class holds ninety dimension ids; the entry sits in the low
  * sixteen bits of the id, which leaves room up to 0xffff.
  */
 public static final int pay_type_height=0x7f070059;

}
