/*
 * Wraps showBankInfo in a Runnable so it can be posted or scheduled, calling it on each run.
 */
package com.gartevia.retail.activity.finance;

class AccountRefreshRunnable implements Runnable {
	final FinanceAccountActivity_ activity;

	AccountRefreshRunnable(FinanceAccountActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showBankInfo();
	}
}
