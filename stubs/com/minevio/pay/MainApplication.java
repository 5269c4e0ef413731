/*
 * Stand-in for the payment plugin's MainApplication (com.minevio.pay), which no registry serves:
 * the plugin's shared trade settings. PayPlugin.pay stores the WeChat app id and token id of the
 * trade in hand here; the plugin's WXPayEntryActivity reads them. mchId is never set by the app.
 * Own code, written from the callers.
 */
package com.minevio.pay;

public class MainApplication {

	public static String APP_ID;
	public static String tokenId;
	public static String mchId;

	private MainApplication() {
	}
}
