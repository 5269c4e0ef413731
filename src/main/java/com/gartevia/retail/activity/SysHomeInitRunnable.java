package com.gartevia.retail.activity;

class SysHomeInitRunnable implements Runnable {
    final SysHomeActivity_ activity;

	SysHomeInitRunnable(SysHomeActivity_ activity) {
        this.activity = activity;
	}

	@Override
	public void run() {
        activity.callSuperShowSoftInput();
	}
}
