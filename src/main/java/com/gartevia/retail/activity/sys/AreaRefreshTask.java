package com.gartevia.retail.activity.sys;

/**
 * Wraps the activity's stepBack call as a Runnable and adds nothing else.
 */
class AreaRefreshTask implements Runnable {
	final SysAreaActivity_ activity;

	AreaRefreshTask(SysAreaActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stepBack();
	}
}
