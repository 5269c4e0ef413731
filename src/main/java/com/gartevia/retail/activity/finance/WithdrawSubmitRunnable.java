/*
 * Holds the BaseResponse from a withdraw submission and passes it on when run. When the
 * FinanceWithdrawActivity tag has INFO logging (level 4) enabled, the run also logs its entry, its
 * exit and its elapsed milliseconds; otherwise the call runs with no logging.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * Runs the base onAutoWithdrawDisabled (callSuperOnWithdrawSubmitted) with the stored response.
 */
class WithdrawSubmitRunnable implements Runnable {
	final FinanceWithdrawActivity_ activity;
	private final BaseResponse response;

	WithdrawSubmitRunnable(FinanceWithdrawActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		response = baseResponse;
	}

	public void run() {
		if (Log.isLoggable("FinanceWithdrawActivity", 4)) {
			Log.i("FinanceWithdrawActivity", String.format("Entering [void doSubmitWithdrawTaskUI(baseResponse = %s)]", new Object[] { response }));
			long l = System.currentTimeMillis();
			try {
				FinanceWithdrawActivity_.callSuperOnWithdrawSubmitted(activity, response);
			} finally {
				// This line sits in finally, so the exit is logged even if the call throws. For
				// example, 100 ms in and 125 ms out logs 25.
				Log.i("FinanceWithdrawActivity", String.format("Exiting [void doSubmitWithdrawTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
			}
		} else {
			FinanceWithdrawActivity_.callSuperOnWithdrawSubmitted(activity, response);
		}
	}
}
