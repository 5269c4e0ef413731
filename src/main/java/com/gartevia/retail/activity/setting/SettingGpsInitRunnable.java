/*
 * Runnable whose only job, each time it runs, is to call startLocating on the generated GPS
 * settings activity.
 */
package com.gartevia.retail.activity.setting;

class SettingGpsInitRunnable implements Runnable {

	final SettingGPSActivity_ activity;

	SettingGpsInitRunnable(SettingGPSActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startLocating();
	}

}
