package com.gartevia.retail.activity.sys;

/**
 * Wraps the base showSoftInput (callSuperShowSoftInput) as a Runnable and adds no logic of its own.
 */
class RegisterDismissTask implements Runnable {
	final SysRegisterActivity_ activity;

	RegisterDismissTask(SysRegisterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SysRegisterActivity_.callSuperShowSoftInput(activity);
	}
}
