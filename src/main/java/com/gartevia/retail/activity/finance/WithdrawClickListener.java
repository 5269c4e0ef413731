/*
 * Sends each click on the withdraw screen into initClick, passing the clicked view so that method
 * can branch on it.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class WithdrawClickListener implements View.OnClickListener {
	final FinanceWithdrawActivity_ activity;

	WithdrawClickListener(FinanceWithdrawActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
