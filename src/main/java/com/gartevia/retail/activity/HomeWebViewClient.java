/*
 * Keeps the home screen's embedded WebView from navigating on its own. Links whose host is
 * retailhub.example or one of its subdomains open in a separate web activity. Any other link, or a
 * load error, switches the home activity's empty layout to its network state.
 */
package com.gartevia.retail.activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gartevia.retail.activity.sys.SysWebViewActivity_;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;

class HomeWebViewClient extends WebViewClient {

	final SysHomeActivity homeActivity;
	
	HomeWebViewClient(SysHomeActivity homeActivity) {
		super();
		this.homeActivity = homeActivity;
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		view.stopLoading();
		homeActivity.emptyLayout.showNetWork();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		String domain = Uri.parse(url).getHost();
		if (isRetailHubHost(domain)) {
			Bundle bundle = new Bundle();
			// The user's HTML postfix is appended directly to the clicked URL, and the title is
			// left empty.
			bundle.putString("url", url + UserMoudel.getHtmlPostfix());
			bundle.putString("title", "");
			homeActivity.gotoActivity(
					SysWebViewActivity_.class, bundle);
		} else {
			homeActivity.emptyLayout.showNetWork();
		}

		// Both branches return true, so the WebView itself never loads the clicked URL.
		return true;
	}

	private static boolean isRetailHubHost(String domain) {
		// A URI without a host, such as "about:blank", yields null and is treated as a foreign
		// link.
		if (domain == null) {
			return false;
		}
		// Lower-casing with a fixed locale lets "RetailHub.Example" match and avoids
		// locale-specific case rules. The suffix check includes the leading dot, so
		// "shop.retailhub.example" passes while "notretailhub.example" is rejected.
		String host = domain.toLowerCase(java.util.Locale.US);
		return host.equals("retailhub.example") || host.endsWith(".retailhub.example");
	}
	
}
