/*
 * Runnable that hands a stored payment submit response to onPaySubmitResponse on
 * StockOrderDetailActivity_. When the tag is loggable at INFO, the call is wrapped in entry and
 * exit log lines that time it in milliseconds.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

class PaySubmitUiTask implements Runnable {
	final StockOrderDetailActivity_ activity;
	private final PaySubmitOrderWFTResponse response;
	
	PaySubmitUiTask(final StockOrderDetailActivity_ activity, final PaySubmitOrderWFTResponse r) {
		this.activity = activity;
		response = r;
	}
	
	@Override
	public void run() {
		// The tag is one character shorter than the activity name, which keeps it within the
		// 23-character limit Android sets for log tags.
		if (Log.isLoggable("StockOrderDetailActivit", Log.INFO)) {	
			Log.i("StockOrderDetailActivit", String.format("Entering [void doSubmitOrderGetPayTaskUI(response = %s)]", response));
			final long startTimeInMillis = System.currentTimeMillis();
			try {
				activity.onPaySubmitResponse(response);
			} finally {
				Log.i("StockOrderDetailActivit", String.format("Exiting [void doSubmitOrderGetPayTaskUI(PaySubmitOrderWFTResponse)], duration in ms: %d", System.currentTimeMillis() - startTimeInMillis));
			}
		} else {
			activity.onPaySubmitResponse(response);
		}
	}
}
