package com.gartevia.retail.activity.sys;

/**
 * Wraps the activity's showSoftInput call as a Runnable and adds nothing else.
 */
class AboutLoadTask implements Runnable {
	final SysAboutActivity_ activity;

	AboutLoadTask(SysAboutActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showSoftInput();
	}
}
