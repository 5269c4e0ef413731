/*
 * Holds eleven named int values starting with 0x7f0c: six inline compile-time constants and five
 * blank finals assigned in the static block.
 */
package com.gartevia.layout;

public final class IntRes {

    public static final int abc_config_activityDefaultDur = 0x7f0c0001;
    public static final int abc_config_activityShortDur = 0x7f0c0000;
    public static final int abc_max_action_buttons = 0x7f0c0004;
    public static final int cancel_button_image_alpha = 0x7f0c0003;
    /**
     * These five blank finals cannot be switch case labels. Callers read them at run time, after
     * the static block gives them 0x7f0c0006 to 0x7f0c000a.
     */
    public static final int default_circle_indicator_orientation;
    public static final int default_title_indicator_footer_indicator_style;
    public static final int default_title_indicator_line_position;
    public static final int default_underline_indicator_fade_delay;
    public static final int default_underline_indicator_fade_length;
    public static final int num_cols = 0x7f0c0005;
    public static final int status_bar_notification_info_maxnum = 0x7f0c0002;

    public IntRes() {
    }

    static  {
        default_circle_indicator_orientation = 0x7f0c0006;
        default_title_indicator_footer_indicator_style = 0x7f0c0007;
        default_title_indicator_line_position = 0x7f0c0008;
        default_underline_indicator_fade_delay = 0x7f0c0009;
        default_underline_indicator_fade_length = 0x7f0c000a;
    }
}
