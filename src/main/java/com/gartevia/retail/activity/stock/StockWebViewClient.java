/*
 * Web client for the stock page. A load error stops the page and shows the network view. Every
 * link click is kept from the WebView: it opens SysWebViewActivity_ for a host containing
 * shop.example and shows the network view otherwise.
 */
package com.gartevia.retail.activity.stock;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.entity.response.UserResponse;

class StockWebViewClient extends WebViewClient {
	final StockActivity activity;
		
	StockWebViewClient(final StockActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		view.stopLoading();
		activity.emptyLayout.showNetWork();
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		final Uri uri = Uri.parse(url);
		// Links without a host (e.g. tel: or about:) fall through to the network page
		if (uri.getHost() != null && uri.getHost().contains("shop.example")) {
			final Bundle bundle = new Bundle();
			// The user module's HTML postfix is appended to the clicked URL, and the title is
			// passed empty.
			bundle.putString("url", url + UserResponse.UserMoudel.getHtmlPostfix());
			bundle.putString("title", "");
			activity.gotoActivity(SysWebViewActivity_.class, bundle);
		} else {
			activity.emptyLayout.showNetWork();
		}
		return true;
	}
}
