package com.gartevia.retail.activity;

import android.util.Log;

class SysMainVersionCheckRunnable implements Runnable {
	final SysMainActivity_ activity;

	SysMainVersionCheckRunnable(SysMainActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (Log.isLoggable("SysMainActivity", 4)) {
			Log.i("SysMainActivity", "Entering [void doCheckVersion()]");
			long startMillis = System.currentTimeMillis();
			try {
				SysMainActivity_.checkAppUpdate(activity);
				return;
			} finally {
				Log.i("SysMainActivity", String.format(
						"Exiting [void doCheckVersion()], duration in ms: %d",
						new Object[] { Long.valueOf(System.currentTimeMillis()
								- startMillis) }));
			}
		}
		SysMainActivity_.checkAppUpdate(activity);
	}
}
