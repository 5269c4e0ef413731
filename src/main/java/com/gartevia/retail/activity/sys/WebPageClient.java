/*
 * Drives the activity's empty layout from page events: loading when a page starts, finished when
 * it completes, and network error when loading fails. Every link the page tries to follow is
 * handed to the activity's checkAndLoadUrl.
 */
package com.gartevia.retail.activity.sys;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
	final SysWebViewActivity activity;
	/**
	 * This flag is set on error and cleared on each page start, so onPageFinished after a failed
	 * load leaves the network error view up instead of replacing it.
	 */
	private boolean loadFailed;

	WebPageClient(SysWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (this.loadFailed) {
			return;
		}
		this.activity.emptyLayout.showLoading();
		this.activity.emptyLayout.showFinish();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		this.loadFailed = false;
		this.activity.emptyLayout.showLoading();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		this.activity.checkAndLoadUrl(view, url);
		// Returning true keeps the WebView from loading the url by itself, so checkAndLoadUrl
		// alone decides what happens with it.
		return true;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
								String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		view.stopLoading();
		this.loadFailed = true;
		this.activity.emptyLayout.showNetWork();
	}
}
