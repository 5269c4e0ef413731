/*
 * Routes each click on whatever view it is set on to PayCouponCaptureActivity_.initClick, passing
 * that view along unchanged.
 */
package com.gartevia.retail.activity.pay;

import android.view.View;

class CouponCaptureClickListener implements View.OnClickListener
{
	final PayCouponCaptureActivity_ activity;
	
	CouponCaptureClickListener(final PayCouponCaptureActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View view) {
		this.activity.initClick(view);
	}
}
