package com.gartevia.retail.activity.sys;

/**
 * Wraps the base showSoftInput (access$5700) as a Runnable and adds no logic of its own.
 */
class PaymentPwdDismissTask implements Runnable {
	final SysUpdatePaymentPwdActivity_ activity;

	PaymentPwdDismissTask(SysUpdatePaymentPwdActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SysUpdatePaymentPwdActivity_.access$5700(activity);
	}
}
