/*
 * Sends every click on the views it is attached to into the activity's initClick, passing the
 * clicked view so initClick can choose what to do.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class AccountClickListener implements View.OnClickListener {
	final FinanceAccountActivity_ activity;

	AccountClickListener(FinanceAccountActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
