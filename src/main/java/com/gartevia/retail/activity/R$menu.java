/*
 * Gives each menu a fixed int identifier, with all 26 values from 0x7f0e0000 to 0x7f0e0019 and the
 * low half rising by one per name alphabetically. The 0x7f0e upper half differs from the 0x7f03
 * and 0x7f05 used by the layout and raw classes, so no value here equals one of theirs.
 */
package com.gartevia.retail.activity;

public final class R$menu {
    public static final int menu_add = 0x7f0e0000;
    public static final int menu_coupon_use = 0x7f0e0001;
    public static final int menu_delete = 0x7f0e0002;
    public static final int menu_filter = 0x7f0e0003;
    public static final int menu_finish = 0x7f0e0004;
    public static final int menu_goods_detail = 0x7f0e0005;
    public static final int menu_info = 0x7f0e0006;
    /**
     * menu_log_out (0x07) and menu_logout (0x08) are separate entries, so a check against one id
     * never matches the other.
     */
    public static final int menu_log_out = 0x7f0e0007;
    public static final int menu_logout = 0x7f0e0008;
    public static final int menu_map = 0x7f0e0009;
    public static final int menu_more = 0x7f0e000a;
    public static final int menu_navigate = 0x7f0e000b;
    public static final int menu_near = 0x7f0e000c;
    public static final int menu_order_from_retail = 0x7f0e000d;
    public static final int menu_order_from_user = 0x7f0e000e;
    public static final int menu_pay_cart_cancel = 0x7f0e000f;
    public static final int menu_pay_cart_close = 0x7f0e0010;
    public static final int menu_refresh = 0x7f0e0011;
    public static final int menu_search = 0x7f0e0012;
    public static final int menu_search2 = 0x7f0e0013;
    public static final int menu_setting_gps = 0x7f0e0014;
    public static final int menu_setting_retail_info = 0x7f0e0015;
    public static final int menu_stock_capture = 0x7f0e0016;
    public static final int menu_stock_order = 0x7f0e0017;
    public static final int menu_stocks = 0x7f0e0018;
    public static final int menu_stocks_cart = 0x7f0e0019;
}
