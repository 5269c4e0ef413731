/*
 * Wraps reloadData in a Runnable so it can be posted or scheduled, calling it once per run.
 */
package com.gartevia.retail.activity.finance;

class MobileReloadRunnable implements Runnable {
	final FinanceMobileActivity_ activity;

	MobileReloadRunnable(FinanceMobileActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
        activity.reloadData();
	}
}
