/*
 * Does the same forwarding as the other mobile click listeners: each click goes to initClick
 * together with the view that was clicked.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class MobileActivityClickListenerThree implements View.OnClickListener {
	final FinanceMobileActivity_ activity;

	MobileActivityClickListenerThree(FinanceMobileActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
