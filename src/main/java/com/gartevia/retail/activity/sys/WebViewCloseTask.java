package com.gartevia.retail.activity.sys;

/**
 * Wraps the activity's base showNetworkError call as a Runnable and adds nothing else.
 */
class WebViewCloseTask implements Runnable {
	final SysWebViewActivity_ activity;

	WebViewCloseTask(SysWebViewActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SysWebViewActivity_.callSuperShowNetworkError(this.activity);
	}
}
