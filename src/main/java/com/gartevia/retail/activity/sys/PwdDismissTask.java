package com.gartevia.retail.activity.sys;

/**
 * Wraps the base showSoftInput (access$5700) as a Runnable and adds no logic of its own.
 */
class PwdDismissTask implements Runnable {
	final SysUpdatePwdActivity_ activity;

	PwdDismissTask(SysUpdatePwdActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SysUpdatePwdActivity_.access$5700(activity);
	}
}
