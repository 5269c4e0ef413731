package com.gartevia.retail.activity.sys;

/**
 * Wraps the activity's showSoftInput call as a Runnable and adds nothing else.
 */
class AreaLoadTask implements Runnable {
	final SysAreaActivity_ activity;

	AreaLoadTask(SysAreaActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showSoftInput();
	}
}
