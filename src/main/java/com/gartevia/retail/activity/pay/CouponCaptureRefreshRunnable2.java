/*
 * When run, calls superRestartScanning rather than restartScanning on the stored
 * PayCouponCaptureActivity_, its only difference from CouponCaptureRefreshRunnable.
 */
package com.gartevia.retail.activity.pay;

class CouponCaptureRefreshRunnable2 implements Runnable
{
	final PayCouponCaptureActivity_ activity;
	
	CouponCaptureRefreshRunnable2(final PayCouponCaptureActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.superRestartScanning();
	}
}
