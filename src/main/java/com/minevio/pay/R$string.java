/*
 * Maps string resource names to integer ids in the 0x7f09 range (package 0x7f, type 0x09). The
 * thirty-two constants use each value from 2131296256 through 2131296287 exactly once, entries 0
 * to 31. Two places are declared out of numeric order.
 */
package com.minevio.pay;

public final class R$string {
	public static final int app_name = 2131296256;
    public static final int pay_title = 2131296257;
    
    public static final int getting_access_token = 2131296258;
    public static final int get_access_token_succ = 2131296259;
    public static final int get_access_token_fail = 2131296260;
    
    public static final int get_prepayid_succ = 2131296261;
    public static final int get_prepayid_fail = 2131296262;
    public static final int getting_prepayid = 2131296263;
    
    public static final int et_input_money = 2131296265;
    public static final int et_input_order_des = 2131296266;
    public static final int order_success = 2131296267;
    public static final int action_cancel = 2131296268;
    public static final int action_sourch_null = 2131296269;
    
    public static final int wft_title=2131296270;
    public static final int dialog_title_prompt=2131296271;
    /**
     * 2131296264 is entry 8, filling the gap between getting_prepayid (entry 7) and et_input_money
     * (entry 9), which are declared above it.
     */
    public static final int paying = 2131296264;
    public static final int pay_rcode_info = 2131296273;
    /**
     * Entry 16 comes before pay_rcode_info (entry 17) in value, although it is declared after it.
     */
    public static final int pay_success_prompt = 2131296272;
    public static final int pay_zfb_rcode_info = 2131296274;
    public static final int pay_unFinished = 2131296275;
    public static final int pay_str_btnOk = 2131296276;
    public static final int pay_str_txtCancel = 2131296277;
    public static final int pay_wx_state_info = 2131296278;
    public static final int pay_zfb_scan_state_info = 2131296279;
    public static final int pay_zfb_order_no = 2131296280;
    public static final int pay_qq_order_no=2131296281;
    
    public static final int pay_spay_info = 2131296282;
    public static final int pay_title_zfb=2131296283;
    public static final int pay_title_qq=2131296284;
    
    public static final int pay_code_info = 2131296285;
    public static final int pay_dialog_cancel = 2131296286;
    public static final int pay_dialog_ok = 2131296287;

}
