/*
 * Runnable whose only job, when it runs, is to call setupInputMode on the generated retail-info
 * edit activity.
 */
package com.gartevia.retail.activity.setting;

class SettingRetailEditInfoRunnable implements Runnable {

	final SettingRetailDetailEditInfoActivity_ activity;

	SettingRetailEditInfoRunnable(SettingRetailDetailEditInfoActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setupInputMode();
	}

}
