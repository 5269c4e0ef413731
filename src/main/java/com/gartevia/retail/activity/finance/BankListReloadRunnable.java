package com.gartevia.retail.activity.finance;

/**
 * Wraps the base showSoftInput as a Runnable.
 */
class BankListReloadRunnable implements Runnable {
	final FinanceBankListActivity_ activity;

	BankListReloadRunnable(FinanceBankListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FinanceBankListActivity_.callSuperShowSoftInput(activity);
	}
}
