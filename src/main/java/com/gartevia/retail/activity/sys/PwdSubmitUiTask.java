/*
 * Runs the activity's password-updated handling for one captured response as a Runnable, so it can
 * be posted and run later.
 */
package com.gartevia.retail.activity.sys;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * Calls the base onPasswordUpdated (access$5600) exactly once, and logs entry, exit and duration only when INFO is
 * loggable.
 */
class PwdSubmitUiTask implements Runnable {
	final SysUpdatePwdActivity_ activity;
	private final BaseResponse baseResponse;

	PwdSubmitUiTask(SysUpdatePwdActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		this.baseResponse = baseResponse;
	}

	@Override
	public void run() {
		// The log tag here differs from the payment-password tasks. The finally block writes the
		// exit line with the elapsed milliseconds even when the handler throws.
		if (Log.isLoggable("SysUpdatePwdActivity", Log.INFO)) {
			Log.i("SysUpdatePwdActivity", String.format("Entering [void doSubmitPWDTaskUI(baseResponse = %s)]", baseResponse));
			long startTime = System.currentTimeMillis();
			try {
				SysUpdatePwdActivity_.access$5600(activity, baseResponse);
			} finally {
				Log.i("SysUpdatePwdActivity", String.format("Exiting [void doSubmitPWDTaskUI(BaseResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			SysUpdatePwdActivity_.access$5600(activity, baseResponse);
		}
	}
}
