/*
 * Passes a PaySubmitOrderWFTResponse to PayCartActivity_'s superOnWftOrderSubmitted when run. It
 * wraps the call in entry and exit logs only when Log.isLoggable allows level 4 for the
 * PayCartActivity tag.
 */
package com.gartevia.retail.activity.pay;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

class SubmitOrderWftTaskRunnable implements Runnable
{
	private final PaySubmitOrderWFTResponse response;
	final PayCartActivity_ activity;
	
	SubmitOrderWftTaskRunnable(final PayCartActivity_ activity, final PaySubmitOrderWFTResponse response) {
		this.activity = activity;
		this.response = response;
	}
	
	@Override
	public void run() {
		if (Log.isLoggable("PayCartActivity", 4)) {
			Log.i("PayCartActivity", String.format("Entering [void doSubmitOrderToWFTTaskUI(response = %s)]", this.response));
			final long currentTimeMillis = System.currentTimeMillis();
			try {
				this.activity.superOnWftOrderSubmitted(this.response);
			}
			finally {
				// This is logged from finally, so the duration, the current time minus the start
				// (for example 2300 - 2250 = 50 ms), appears even if the call throws.
				Log.i("PayCartActivity", String.format("Exiting [void doSubmitOrderToWFTTaskUI(PaySubmitOrderWFTResponse)], duration in ms: %d", System.currentTimeMillis() - currentTimeMillis));
			}
		}
		else {
			this.activity.superOnWftOrderSubmitted(this.response);
		}
	}
}
