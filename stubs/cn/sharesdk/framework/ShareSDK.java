/*
 * Stand-in for ShareSDK's ShareSDK class, which no registry serves. Sharing goes to outside
 * services, so this one only keeps the set-up the app makes (app key, timeouts). Own code, written
 * from SysWebViewActivity (initSDK, setConnTimeout, setReadTimeout).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	private static String appKey;
	private static int connTimeout;
	private static int readTimeout;

	private ShareSDK() {
	}

	public static synchronized void initSDK(Context context, String key) {
		appKey = key;
	}

	public static synchronized void setConnTimeout(int timeout) {
		connTimeout = timeout;
	}

	public static synchronized void setReadTimeout(int timeout) {
		readTimeout = timeout;
	}
}
