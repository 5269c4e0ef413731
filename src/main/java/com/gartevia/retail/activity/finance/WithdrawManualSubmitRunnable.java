/*
 * Stores the BaseResponse from a withdraw submission and replays it into the activity when run.
 * When INFO logging (level 4) is enabled for the FinanceWithdrawActivity tag, the call is timed
 * and wrapped in entry and exit log lines; otherwise it runs directly.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * Runs the base onWithdrawSuccess (callSuperOnManualWithdrawSubmitted) with the stored response.
 */
class WithdrawManualSubmitRunnable implements Runnable {
	final FinanceWithdrawActivity_ activity;
	private final BaseResponse response;

	WithdrawManualSubmitRunnable(FinanceWithdrawActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		response = baseResponse;
	}

	public void run() {
		if (Log.isLoggable("FinanceWithdrawActivity", 4)) {
			Log.i("FinanceWithdrawActivity", String.format("Entering [void doSubmitManualWithdrawTaskUI(baseResponse = %s)]", new Object[] { response }));
			long l = System.currentTimeMillis();
			try {
				FinanceWithdrawActivity_.callSuperOnManualWithdrawSubmitted(activity, response);
			} finally {
				// The exit log sits in finally, so it is written even if the call throws. A start
				// at 500 ms and an end at 540 ms logs 40.
				Log.i("FinanceWithdrawActivity", String.format("Exiting [void doSubmitManualWithdrawTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
			}
		} else {
			FinanceWithdrawActivity_.callSuperOnManualWithdrawSubmitted(activity, response);
		}
	}
}
