/*
 * Hands a PaySubmitOrderResponse to PayCartActivity_'s superOnOrderSubmitted when run. With INFO
 * logging on for the PayCartActivity tag, it also logs entry with the response and exit with the
 * elapsed milliseconds.
 */
package com.gartevia.retail.activity.pay;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderResponse;

class SubmitOrderTaskRunnable implements Runnable
{
	private final PaySubmitOrderResponse response;
	final PayCartActivity_ activity;
	
	SubmitOrderTaskRunnable(final PayCartActivity_ activity, final PaySubmitOrderResponse response) {
		this.activity = activity;
		this.response = response;
	}
	
	@Override
	public void run() {
		if (Log.isLoggable("PayCartActivity", 4)) {
			Log.i("PayCartActivity", String.format("Entering [void doSubmitOrderTaskUI(response = %s)]", this.response));
			final long currentTimeMillis = System.currentTimeMillis();
			try {
				this.activity.superOnOrderSubmitted(this.response);
			}
			finally {
				// The exit log sits in finally, so even a throwing call records its duration: a
				// call started at 5000 and ended at 5120 logs 120.
				Log.i("PayCartActivity", String.format("Exiting [void doSubmitOrderTaskUI(PaySubmitOrderResponse)], duration in ms: %d", System.currentTimeMillis() - currentTimeMillis));
			}
		}
		else {
			this.activity.superOnOrderSubmitted(this.response);
		}
	}
}
