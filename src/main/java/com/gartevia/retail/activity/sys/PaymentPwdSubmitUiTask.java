/*
 * Runs the activity's password-submitted handling for one captured response as a Runnable, so the
 * work can be posted and done later on whatever thread runs it.
 */
package com.gartevia.retail.activity.sys;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * Calls the base onPaymentPasswordSubmitted (access$5600) exactly once, and times it only when INFO logging is on.
 */
class PaymentPwdSubmitUiTask implements Runnable {
	final SysUpdatePaymentPwdActivity_ activity;
	private final BaseResponse baseResponse;

	PaymentPwdSubmitUiTask(SysUpdatePaymentPwdActivity_ activity, BaseResponse baseResponse) {
		this.activity = activity;
		this.baseResponse = baseResponse;
	}

	@Override
	public void run() {
		// The response is formatted into the entry message only on this branch. The finally block
		// makes sure the exit line and elapsed milliseconds are written even if the call throws.
		if (Log.isLoggable("SysUpdatePaymentPwdActi", Log.INFO)) {
			Log.i("SysUpdatePaymentPwdActi", String.format("Entering [void doSubmitPaymentPWDTaskUI(baseResponse = %s)]", baseResponse));
			long startTime = System.currentTimeMillis();
			try {
				SysUpdatePaymentPwdActivity_.access$5600(activity, baseResponse);
			} finally {
				Log.i("SysUpdatePaymentPwdActi", String.format("Exiting [void doSubmitPaymentPWDTaskUI(BaseResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			SysUpdatePaymentPwdActivity_.access$5600(activity, baseResponse);
		}
	}
}
