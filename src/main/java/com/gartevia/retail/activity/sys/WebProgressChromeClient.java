/*
 * Mirrors page load progress in the activity's progress bar and shows the page title in its
 * toolbar.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebProgressChromeClient extends WebChromeClient {
	final SysWebViewActivity activity;

	WebProgressChromeClient(SysWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		this.activity.progressBar.setProgress(newProgress);
		// The bar hides only at exactly 100 and shows again for any lower value, for example when
		// the next page reports 10.
		if (100 == newProgress) {
			this.activity.progressBar.setVisibility(View.GONE);
		} else {
			this.activity.progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		this.activity.mToolBar.setTitle(title);
	}
}
