/*
 * Forwards each click on its view to the payment-password activity's initClick, passing along the
 * clicked view.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class PaymentPwdSecondClickListener implements View.OnClickListener {
	final SysUpdatePaymentPwdActivity_ activity;

	PaymentPwdSecondClickListener(SysUpdatePaymentPwdActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.initClick(view);
	}
}
