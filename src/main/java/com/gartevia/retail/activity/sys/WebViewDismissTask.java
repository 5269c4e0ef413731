package com.gartevia.retail.activity.sys;

/**
 * Wraps the base showSoftInput (callSuperShowSoftInput) as a Runnable and adds no logic of its own.
 */
class WebViewDismissTask implements Runnable {
	final SysWebViewActivity_ activity;

	WebViewDismissTask(SysWebViewActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SysWebViewActivity_.callSuperShowSoftInput(activity);
	}
}
