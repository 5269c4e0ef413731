/*
 * Runnable that delivers a stored order detail response to onOrderDetailResponse on
 * StockOrderDetailActivity_. When INFO logging is enabled for the tag, the call is wrapped in
 * entry and exit log lines that report its duration in milliseconds; otherwise the call is made
 * directly.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockOrderDetailResponse;

class OrderDetailUiTask implements Runnable {
	final StockOrderDetailActivity_ activity;
	private final StockOrderDetailResponse response;
	
	OrderDetailUiTask(final StockOrderDetailActivity_ activity, final StockOrderDetailResponse r) {
		this.activity = activity;
		response = r;
	}
	
	@Override
	public void run() {
		if (Log.isLoggable("StockOrderDetailActivit", Log.INFO)) {
			Log.i("StockOrderDetailActivit", String.format("Entering [void doGetOrderDetailTaskUI(response = %s)]", response));
			final long startTimeInMillis = System.currentTimeMillis();
			try {
				activity.onOrderDetailResponse(response);
			} finally {
				// This is logged in finally, so the exit line and duration appear even if the
				// callback throws.
				Log.i("StockOrderDetailActivit", String.format("Exiting [void doGetOrderDetailTaskUI(StockOrderDetailResponse)], duration in ms: %d", System.currentTimeMillis() - startTimeInMillis));
			}
		} else {
			activity.onOrderDetailResponse(response);
		}
	}
	
}
