/*
 * Runs the activity's code-sent handling for one response as a Runnable, so it can be posted and
 * run later with the response captured when the task was built.
 */
package com.gartevia.retail.activity.sys;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * Calls the base onCodeSent (access$5900) exactly once, and logs entry, exit and duration only when INFO is loggable.
 */
class PaymentPwdCodeUiTask implements Runnable {
	final SysUpdatePaymentPwdActivity_ activity;
	private final BaseResponse baseResponse;

	PaymentPwdCodeUiTask(SysUpdatePaymentPwdActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		this.baseResponse = baseResponse;
	}

	@Override
	public void run() {
		// The entry message is formatted with the response's text and the clock is read only on
		// this branch. The finally block writes the exit line even when the call throws.
		if (Log.isLoggable("SysUpdatePaymentPwdActi", Log.INFO)) {
			Log.i("SysUpdatePaymentPwdActi", String.format("Entering [void doGetYZMTaskUI(baseResponse = %s)]", baseResponse));
			long startTime = System.currentTimeMillis();
			try {
				SysUpdatePaymentPwdActivity_.access$5900(activity, baseResponse);
			} finally {
				Log.i("SysUpdatePaymentPwdActi", String.format("Exiting [void doGetYZMTaskUI(BaseResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			SysUpdatePaymentPwdActivity_.access$5900(activity, baseResponse);
		}
	}
}
