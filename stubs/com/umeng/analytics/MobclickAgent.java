/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent, which no registry serves. Analytics go to
 * an outside service, so nothing is sent: it only counts the screens that are resumed. Own code,
 * written from BaseFragmentActivity (onResume / onPause).
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	private static int resumed;

	private MobclickAgent() {
	}

	/**
	 * Only counts, while the Umeng SDK records and reports the session.
	 */
	public static synchronized void onResume(Context context) {
		resumed++;
	}

	public static synchronized void onPause(Context context) {
		if (resumed > 0) {
			resumed--;
		}
	}
}
