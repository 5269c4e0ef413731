/*
 * Stand-in for the iFlytek MSC SDK's SpeechUtility, which no registry serves: the SDK set-up the
 * app makes once (GarteViaApp: createUtility(this, "appid=...")). Recognizers made before it
 * report an init error. Own code.
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

	private static SpeechUtility utility;

	private final String params;

	private SpeechUtility(String params) {
		this.params = params;
	}

	public static synchronized SpeechUtility createUtility(Context context, String params) {
		utility = new SpeechUtility(params);
		return utility;
	}

	static synchronized boolean isCreated() {
		return utility != null;
	}
}
