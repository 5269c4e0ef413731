package com.gartevia.retail.activity.bas;

import com.gartevia.retail.app.base.BaseFragmentActivity;

/**
 * The screen SysLauncherActivity opens (request code 101) when a non-empty token is stored under
 * Constant.USER_PREF_TOKEN + "_token". The rest of the activity.bas package is absent and nothing
 * in the app stores that token, so only the class itself is known: a plain screen.
 */
public class BasMainActivity_ extends BaseFragmentActivity {
}
