/*
 * Names nine layout resources by integer id, each 0x7f03 followed by an entry index; for example,
 * 2130903146 is 0x7f03006a, entry 106.
 */
package com.minevio.pay;

public final class R$layout {
    public static final int pay_activity_capture=2130903146;
    public static final int dialog_info=2130903067;
    public static final int pay_view_toast=2130903160;
    public static final int dialog_progressinfo=2130903070;
    public static final int pay_show_qrcode=2130903159;
    public static final int pay_result=2130903158;

    public static final int pay_main=2130903155;
    public static final int pay_dialog_check=2130903152;
    public static final int micropay_help_layout=2130903126;

  
}
