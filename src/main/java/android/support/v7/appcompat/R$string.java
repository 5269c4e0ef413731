/*
 * Holds int constants, one per named string entry, with no code that runs and no state that
 * changes.
 */
package android.support.v7.appcompat;

/**
 * Final and made only of static fields, so callers read its constants directly and never create or
 * extend it.
 */
public final class R$string
{
	/**
	 * Each field is a compile-time constant, so javac copies the value into every caller; changing
	 * a number here affects only code recompiled against it.
	 */
	public static final int abc_action_bar_home_description = 2131296375;
	public static final int abc_action_bar_up_description = 2131296376;
	public static final int abc_action_menu_overflow_description = 2131296377;
	public static final int abc_action_mode_done = 2131296374;
	public static final int abc_activity_chooser_view_see_all = 2131296388;
	public static final int abc_activitychooserview_choose_application = 2131296387;
	public static final int abc_search_hint = 2131296382;
	public static final int abc_searchview_description_clear = 2131296384;
	public static final int abc_searchview_description_query = 2131296383;
	public static final int abc_searchview_description_search = 2131296381;
	public static final int abc_searchview_description_submit = 2131296385;
	public static final int abc_searchview_description_voice = 2131296386;
	public static final int abc_shareactionprovider_share_with = 2131296390;
	public static final int abc_shareactionprovider_share_with_application = 2131296389;
	public static final int abc_toolbar_collapse_description = 2131296378;
	public static final int status_bar_notification_info_overflow = 2131296391;
	/**
	 * These two entries come last though their values are lower than several above, so declaration
	 * order carries no meaning and only each value matters.
	 */
	public static final int abc_action_bar_home_subtitle_description_format = 2131296380;
	public static final int abc_action_bar_home_description_format = 2131296379;
}
