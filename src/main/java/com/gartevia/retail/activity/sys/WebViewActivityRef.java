package com.gartevia.retail.activity.sys;

/**
 * Only holds a reference to the web view activity, with no behavior of its own.
 */
public class WebViewActivityRef {
	final SysWebViewActivity activity;

	public WebViewActivityRef(SysWebViewActivity activity) {
		this.activity = activity;
	}
}
