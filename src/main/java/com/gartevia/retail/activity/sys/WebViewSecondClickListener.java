/*
 * Forwards each click on its view to the web view activity's initClick, passing along the clicked
 * view.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class WebViewSecondClickListener implements View.OnClickListener {
	final SysWebViewActivity_ activity;

	WebViewSecondClickListener(SysWebViewActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.initClick(view);
	}
}
