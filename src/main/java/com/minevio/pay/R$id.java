/*
 * Gathers the integer identifiers for id resources as decimal constants whose hex forms start with
 * 0x7f08 (package 0x7f, type 0x08). Their entries range from 0 up to 0x25f, but the fields aren't
 * declared in numeric order, and groups of neighbouring names often hold scattered values. Java
 * compares these ints by value, so any code that chooses a case by id, such as a switch over these
 * constants, depends on the values being distinct. A switch with two equal case labels would not
 * compile.
 */
package com.minevio.pay;

public final class R$id {
    /**
     * 2131231211 minus 2130706432 is 524779, which is 0x801eb, so the id is 0x7f0801eb: type 0x08
     * and entry 0x1eb (491).
     */
    public static final int preview_top_view=2131231211;
    public static final int preview_view=2131231212;
    public static final int viewfinder_view=2131231213;
    public static final int restart_preview=2131230728;
    /**
     * 2131230720 is 0x7f080000, entry 0 and the lowest id here; decode, decode_failed and
     * decode_succeeded follow as entries 1, 2 and 3.
     */
    public static final int auto_focus=2131230720;
    public static final int decode=2131230721;
    public static final int decode_failed=2131230722;
    public static final int decode_succeeded=2131230723;
    public static final int return_scan_result=2131230729;
    public static final int search_book_contents_failed=2131230730;
    public static final int search_book_contents_succeeded=2131230731;
    /**
     * This block of seven fields fills 2131231275 through 2131231281 exactly once each, but mchId
     * (2131231275, entry 555) is declared after orderNo (2131231277, entry 557) while holding a
     * lower value.
     */
    public static final int orderNo=2131231277;
    public static final int mchId=2131231275;
    public static final int notifyUrl=2131231276;
    public static final int signKey=2131231278;
    public static final int appId=2131231279;
    public static final int seller_id=2131231280;
    public static final int submitPay=2131231281;
    public static final int dialog_prompt=2131231268;
    public static final int qq_scan=2131231257;
    public static final int wxpay=2131231256;
    public static final int wx_scan=2131231255;
    public static final int zfb_app=2131231263;
    public static final int zfb_scan=2131231258;
  
    public static final int wx_app=2131231260;
    public static final int tv_money=2131231216;
    public static final int imageView1=2131230744;
    public static final int hand_move_sub=2131231214;
    public static final int dialog=2131230757;
    public static final int img_txt=2131231210;
    public static final int encode_failed=2131230724;
    public static final int launch_product_query=2131230726;
    public static final int encode_succeeded=2131230725;
    public static final int quit=2131230727;
 
    /**
     * 2131231266 lies between imageView8 (2131231264) and imageView9 (2131231267), so the number
     * at the end of these names does not follow value order.
     */
    public static final int imageView10=2131231266;
    public static final int pay_scan=2131231265;
    public static final int txtResult=2131231215;
    public static final int imageView4=2131230796;
    public static final int money=2131231273;
    public static final int imageView8=2131231264;
    public static final int imageView9=2131231267;
    public static final int body=2131231274;
    public static final int pay_img_lay=2131231297;
    public static final int pay_finsh=2131231296;
    public static final int layBack=2131231295;
    public static final int iv_pay_image=2131231298;
    public static final int pay_logo_lay=2131231299;
    public static final int pay_logo_title=2131231300;
    public static final int rl_pay_mch=2131231305;
    public static final int tv_pay_mch=2131231304;
    public static final int tv_pay_body=2131231303;
    public static final int tv_pay_mch_order=2131231306;
    public static final int tv_orderNo=2131231307;
    public static final int tv_pay_transNo=2131231308;
    public static final int tv_order_state=2131231312;
    public static final int rl_pay_success_time=2131231313;
    public static final int tv_order_time=2131231315;
    public static final int rl_pay_success_orderNo=2131231301;
    public static final int tv_order_success_title=2131231302;
    public static final int rl_pay_success_state=2131231309;
    public static final int tx_pay_wx_title=2131231310;
    public static final int tv_pay_wx_order=2131231311;
    public static final int tv_order_success_time_title=2131231314;
    public static final int iv_payType=2131231316;
    public static final int pay_complete=2131231317;
    public static final int pay_help_ico=2131231318;
    public static final int iv_imgstate=2131231322;
    public static final int ll_state=2131231321;
    public static final int pay_wx_str=2131231323;
    public static final int tv_pay_info=2131231324;
    public static final int tv_pay_tel=2131231325;
    public static final int pay_tv_info=2131231326;
    /**
     * 2131231327 is 0x7f08025f, entry 607, the highest id in this class.
     */
    public static final int tv_content=2131231327;
    
    /**
     * These two take the consecutive values 2131231208 and 2131231209, just below img_txt
     * (2131231210).
     */
    public static final int pay_lay_titlebar=2131231208;
    public static final int pay_lay_back=2131231209;
    
    public static final int imageView2=2131230761;
    public static final int imageView3=2131230776;
    public static final int pay_title=2131231082;
    public static final int imageView5=2131231259;
    public static final int pay_img=2131230904;
    public static final int imageView6=2131231262;
    public static final int imageView7=2131231261;
    public static final int ly_order=2131230898;
    public static final int tv_order_tx=2131230899;
    public static final int ly_money=2131230901;
    public static final int tv_money_tx=2131230902;
    public static final int pay_order_no=2131230900;
    public static final int pay_money=2131230903;
    public static final int tv_payMoney=2131231319;
    public static final int ll_title=2131230894;
    public static final int content=2131230895;
    public static final int pay_et_content=2131230896;
    public static final int pay_lay_revers=2131230897;
    public static final int ll_bottom=2131230905;
    public static final int pay_stop=2131230919;
    public static final int pay_tv_dialog=2131230920;
    public static final int line_img=2131230907;
    public static final int btnCancel=2131230906;
    public static final int btnOk=2131230908;
    public static final int tv_bank=2131230939;
    public static final int img=2131231320;
    public static final int tv_info=2131231000;
    public static final int micropay_help_img=2131231131;
    public static final int title=2131230747;

}
