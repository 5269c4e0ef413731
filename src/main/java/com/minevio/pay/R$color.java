/*
 * Holds integer identifiers for color resources as public static final constants in the Android
 * resource ID layout 0xPPTTEEEE (package, type, entry). The seventeen values climb by one per
 * line, from 0x7f060000 to 0x7f060010.
 */
package com.minevio.pay;

public final class R$color {
    /**
     * 2131099648 is 0x7f060000: package byte 0x7f, type byte 0x06, entry 0.
     */
    public static final int viewfinder_mask=2131099648;
    public static final int result_view=2131099649;
    public static final int viewfinder_frame=2131099650;
    public static final int possible_result_points=2131099651;
    public static final int transparent=2131099652;
    public static final int bg_color=2131099653;
    public static final int tv_color_stream=2131099654;
    public static final int red=2131099655;
    public static final int white_gray=2131099656;
    public static final int white=2131099657;
    public static final int oreder_success=2131099658;
    public static final int black=2131099659;
    public static final int item_left_color=2131099660;
    public static final int citem_tx_color=2131099661;
    public static final int tx_color=2131099662;
    public static final int setting_tx_color=2131099663;
    public static final int bg_setting_right_text=2131099664;

}
