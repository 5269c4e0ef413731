/*
 * Holds a BaseResponse and passes it to superOnAutoWithdrawSet when run. When INFO logging (level
 * 4) is enabled for the FinanceMobileActivity tag, the call is wrapped in entry and exit logs with
 * its duration in milliseconds.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class MobileSubmitAutoWithdrawRunnable implements Runnable {
	final FinanceMobileActivity_ activity;
	private final BaseResponse response;

	MobileSubmitAutoWithdrawRunnable(FinanceMobileActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		response = baseResponse;
	}

	public void run() {
		if (Log.isLoggable("FinanceMobileActivity", 4)) {
			Log.i("FinanceMobileActivity", String.format("Entering [void doSubmitAutoWithdrawTaskUI(baseResponse = %s)]", new Object[] { response }));
			long l = System.currentTimeMillis();
			try {
				activity.superOnAutoWithdrawSet(response);
			} finally {
				// The exit log sits in finally, so it is written even if the call throws. For
				// example, 1000 ms in and 1030 ms out logs 30.
				Log.i("FinanceMobileActivity", String.format("Exiting [void doSubmitAutoWithdrawTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
			}
		} else {
			activity.superOnAutoWithdrawSet(response);
		}
	}
}
