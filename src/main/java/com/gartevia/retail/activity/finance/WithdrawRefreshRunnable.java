package com.gartevia.retail.activity.finance;

/**
 * Wraps refreshWithdraw as a Runnable; each run performs one refresh.
 */
class WithdrawRefreshRunnable implements Runnable {
	final FinanceWithdrawActivity_ activity;

	WithdrawRefreshRunnable(FinanceWithdrawActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.refreshWithdraw();
	}
}
