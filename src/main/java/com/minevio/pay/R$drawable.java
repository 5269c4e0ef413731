/*
 * Lists integer identifiers for drawable resources as decimal constants. In hex they share the
 * prefix 0x7f02 (package 0x7f, type 0x02) and differ only in the low 16-bit entry index.
 * Declaration order doesn't follow the numbers: the first constant has a higher entry than the one
 * below it, and later groups jump back and forth, so a field's position says nothing about its
 * value. Blank lines and tab indentation set off some groups as formatting only; the compiler
 * treats every field the same way.
 */
package com.minevio.pay;

public final class R$drawable {
    /**
     * 2130838208 minus 0x7f000000 (2130706432) leaves 131776, which is 0x202c0: type 0x02 and
     * entry 0x2c0, that is 704.
     */
    public static final int title_bg=2130838208;
    /**
     * 2130837600 is 0x7f020060, entry 96, far below the title_bg entry on the line above it, which
     * shows the values are unordered.
     */
    public static final int bg_edit_text=2130837600;
    public static final int account_number_cancel=2130837566;
    public static final int icon=2130837766;
    public static final int icon_flicking_default=2130837773;
    public static final int bg_title=2130837601;
    public static final int btn_top=2130837629;
    public static final int btn_top_back=2130837630;
    public static final int back=2130837591;
    public static final int back_on=2130837592;
    public static final int bg_top_back=2130837602;
    public static final int bg_top_back_on=2130837603;
    public static final int text_clicked_background=2130838203;
    public static final int more_text_clicked_background=2130837877;
    public static final int icon_cancel=2130837772;
    public static final int btn_top_shared=2130837631;
    public static final int my_process_loading=2130837878;
    public static final int process_loading=2130837952;
    public static final int bg_top_bar=2130837604;
    public static final int addressbar_refresh=2130837587;
    public static final int details_bg_under=2130837650;
    public static final int details_bg_on=2130837649;
    public static final int bg_details_up=2130837599;
    public static final int bg_details_down=2130837598;
    public static final int details_bg_white=2130837651;
    public static final int bg_wallet_up=2130837606;
    public static final int bg_wallet=2130837605;
    public static final int micro_pay_=2130837873;
    public static final int bounced_black_bg=2130837608;
    public static final int icon_buttom_scan=2130837770;
    public static final int sm_qq=2130838164;
    public static final int sm_wx=2130838165;
    public static final int sm_zfb=2130838166;
    public static final int pay_bar_bg=2130837925;
    public static final int pay_bar_choose=2130837926;
    public static final int icon_back=2130837768;
    public static final int icon_scan=2130837792;
    public static final int n_pay_weixin=2130837889;
    public static final int n_top_buttom=2130837891;
    public static final int n_icon_share=2130837883;
    public static final int n_icon_share_on=2130837884;
    public static final int n_top_buttom_on=2130837892;
    public static final int n_pay_right=2130837888;
    public static final int n_icon_rotating=2130837882;
    public static final int n_code_bg=2130837879;
    public static final int icon_wechat_color=2130837802;
    public static final int zfb=2130838257;
    public static final int n_code_blue_bg=2130837880;
    public static final int icon_arrow_03=2130837767;
    public static final int button_rromp_bg=2130837637;
    public static final int wx=2130838253;
    public static final int line_rromp=2130837807;
    public static final int button_rromp_press_left=2130837638;
    public static final int icon_input_box_delete=2130837776;
    public static final int n_info_bottom_bg=2130837885;
    public static final int n_info_bottom_bg_up=2130837886;
    public static final int n_line=2130837887;

	public static final int icon_qq_color=2130837790;
	public static final int icon_pay_color=2130837786;
	
	public static final int wx_logo=2130838254;
	public static final int wx_scan_logo=2130838255;
	
	public static final int zfb_logo=2130838258;
	public static final int zfb_scan_logo=2130838259;
	
	public static final int qq=2130837954;
	public static final int qq_logo=2130837955;
	public static final int qq_scan_logo=2130837956;

    public static final int btn_cancel=2130837617;
    public static final int ic_launcher=2130837757;
    public static final int icon_more_scan=2130837783;
    public static final int icon_pen=2130837788;
    public static final int icon_question=2130837791;
    public static final int pay_text_color=2130837944;
    public static final int n_right_select=2130837890;
    /**
     * color_on and color_off hold consecutive entries, 0x7f0202f5 and 0x7f0202f6 (2130838261 and
     * 2130838262); color_off is the largest value in this class.
     */
    public static final int color_on=2130838261;
    public static final int color_off=2130838262;
    
    public static final int button_02_default=2130837636;
    public static final int button_02_choose=2130837635;
    
    public static final int icon_pay_successful=2130837787;
    public static final int n_code_green_bg=2130837881;
    public static final int micropay_help_qq=2130837874;
    public static final int micropay_help_weixin=2130837875;
    public static final int micropay_help_zfb=2130837876;
    public static final int ic_vouchers_arrow=2130837765;

    /**
     * 2130838260 is 0x7f0202f4, one entry below color_on, although this constant is declared last.
     */
    public static final int zx_code_line=2130838260;
    
}
