package com.gartevia.retail.activity.sys;

import android.webkit.WebView;

/**
 * Holds the view and url so that the base loadUrlOrOpenApk can run later as a Runnable.
 */
class WebViewLoadUrlTask implements Runnable {
	final SysWebViewActivity_ activity;
	private final WebView webView;
	private final String url;

	WebViewLoadUrlTask(SysWebViewActivity_ activity, WebView webView, String url) {
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}

	@Override
	public void run() {
		SysWebViewActivity_.callSuperLoadUrlOrOpenApk(this.activity, webView, url);
	}
}
