/*
 * Carries a BaseResponse so that superOnYzmSent can run later as a Runnable. When INFO logging is
 * enabled for the FinanceMobileActivity tag, the run also logs its entry, its exit and its
 * duration.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class MobileGetCaptchaRunnable implements Runnable {
	final FinanceMobileActivity_ activity;
	private final BaseResponse response;

	MobileGetCaptchaRunnable(FinanceMobileActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		response = baseResponse;
	}

	public void run() {
		// 4 is Log.INFO. When that level is off, the call runs with no logging or timing.
		if (Log.isLoggable("FinanceMobileActivity", 4)) {
			Log.i("FinanceMobileActivity", String.format("Entering [void doGetYZMTaskUI(baseResponse = %s)]", new Object[] { response }));
			long l = System.currentTimeMillis();
			try {
				activity.superOnYzmSent(response);
			} finally {
				Log.i("FinanceMobileActivity", String.format("Exiting [void doGetYZMTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
			}
		} else {
			activity.superOnYzmSent(response);
		}
	}
}
