/*
 * Does the same forwarding as WithdrawClickListener: each click goes to the withdraw screen's
 * initClick together with the clicked view.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class WithdrawClickListenerTwo implements View.OnClickListener {
	final FinanceWithdrawActivity_ activity;

	WithdrawClickListenerTwo(FinanceWithdrawActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
