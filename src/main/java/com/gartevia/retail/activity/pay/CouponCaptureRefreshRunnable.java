/*
 * When run, calls restartScanning on the PayCouponCaptureActivity_ it was built with; that
 * activity is its only state.
 */
package com.gartevia.retail.activity.pay;

class CouponCaptureRefreshRunnable implements Runnable
{
	final PayCouponCaptureActivity_ activity;
	
	CouponCaptureRefreshRunnable(final PayCouponCaptureActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.restartScanning();
	}
}
