package com.gartevia.retail.activity.sys;

import android.webkit.WebView;

import org.androidannotations.api.BackgroundExecutor;

class WebViewBackgroundTask extends BackgroundExecutor.Task {
	final SysWebViewActivity_ activity;
	private final WebView webView;
	private final String url;

	WebViewBackgroundTask(SysWebViewActivity_ activity, String id, int delay, String tag, WebView webView, String url) {
		super(id, delay, tag);
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}

	@Override
	public void execute() {
		try {
			SysWebViewActivity_.callSuperCheckAndLoadUrl(this.activity, webView, url);
		} catch (Throwable e) {
			// Errors from checkAndLoadUrl go to the default uncaught handler for this thread instead of
			// being lost inside the executor.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
