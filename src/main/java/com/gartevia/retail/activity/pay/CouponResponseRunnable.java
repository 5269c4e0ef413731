/*
 * Delivers a loaded CouponResponse to the activity's superOnCouponLoaded when run, adding entry
 * and exit timing logs only when INFO logging is enabled for the tag.
 */
package com.gartevia.retail.activity.pay;

import android.util.Log;

import com.gartevia.retail.entity.response.CouponResponse;

class CouponResponseRunnable implements Runnable
{
	private final CouponResponse response;
	final PayCouponCaptureActivity_ activity;
	
	CouponResponseRunnable(final PayCouponCaptureActivity_ activity, final CouponResponse response) {
		this.activity = activity;
		this.response = response;
	}
	
	@Override
	public void run() {
		// Level 4 is Log.INFO, and the tag stays within the 23 characters that isLoggable accepts.
		if (Log.isLoggable("PayCouponCaptureActivit", 4)) {
			Log.i("PayCouponCaptureActivit", String.format("Entering [void doGetCouponResponseUI(response = %s)]", this.response));
			final long currentTimeMillis = System.currentTimeMillis();
			try {
				this.activity.superOnCouponLoaded(this.response);
			}
			finally {
				// This sits in finally, so the duration, for example 1042 - 1000 = 42 ms, is
				// logged even if the call throws.
				Log.i("PayCouponCaptureActivit", String.format("Exiting [void doGetCouponResponseUI(CouponResponse)], duration in ms: %d", System.currentTimeMillis() - currentTimeMillis));
			}
		}
		else {
			this.activity.superOnCouponLoaded(this.response);
		}
	}
}
