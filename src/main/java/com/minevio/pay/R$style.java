/*
 * Style ids run from 0x7f0a0000 to 0x7f0a0006; my_dialog's decimal 2131361798 equals 0x7f0a0006,
 * the entry right after TitleBar.
 */
package com.minevio.pay;

public final class R$style {

    public static final int AppBaseTheme = 0x7f0a0000;

    public static final int AppTheme = 0x7f0a0001;

    public static final int AllText_simple = 0x7f0a0002;
    public static final int MoreText = 0x7f0a0003;
    public static final int pay_SettingMoreText = 0x7f0a0004;
    
    public static final int TitleBar = 0x7f0a0005;
    public static final int my_dialog = 2131361798;
   
}
