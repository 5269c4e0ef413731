package com.gartevia.retail.activity.finance;

/**
 * Wraps readExtras as a Runnable, so extras are read when it runs.
 */
class WithdrawSuccessRefreshRunnable implements Runnable {
	final FinanceWithdrawSuccessActivity_ activity;

	WithdrawSuccessRefreshRunnable(FinanceWithdrawSuccessActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.readExtras();
	}
}
