/*
 * Wraps refreshData in a Runnable so it can be posted or scheduled, calling it once per run.
 */
package com.gartevia.retail.activity.finance;

class MobileRefreshRunnable implements Runnable {
	final FinanceMobileActivity_ activity;

	MobileRefreshRunnable(FinanceMobileActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        activity.refreshData();
	}
}
