package com.gartevia.retail.activity.finance;

/**
 * Wraps reloadBankList as a Runnable; each run triggers one reload.
 */
class BankListReloadRunnable implements Runnable {
	final FinanceBankListActivity_ activity;

	BankListReloadRunnable(FinanceBankListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.reloadBankList();
	}
}
