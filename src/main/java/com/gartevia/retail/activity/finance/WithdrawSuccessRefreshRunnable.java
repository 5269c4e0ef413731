/*
 * Lets the withdraw-success activity's base soft-input call be posted or scheduled, calling
 * callSuperShowSoftInput with the held activity on each run.
 */
package com.gartevia.retail.activity.finance;

/**
 * Wraps the base showSoftInput as a Runnable.
 */
class WithdrawSuccessRefreshRunnable implements Runnable {
	final FinanceWithdrawSuccessActivity_ activity;

	WithdrawSuccessRefreshRunnable(FinanceWithdrawSuccessActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FinanceWithdrawSuccessActivity_.callSuperShowSoftInput(activity);
	}
}
