/*
 * Lets the withdraw activity's base soft-input call be posted or scheduled, calling
 * callSuperShowSoftInput with the held activity on each run.
 */
package com.gartevia.retail.activity.finance;

/**
 * Wraps the base showSoftInput as a Runnable.
 */
class WithdrawRefreshRunnable implements Runnable {
	final FinanceWithdrawActivity_ activity;

	WithdrawRefreshRunnable(FinanceWithdrawActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FinanceWithdrawActivity_.callSuperShowSoftInput(activity);
	}
}
