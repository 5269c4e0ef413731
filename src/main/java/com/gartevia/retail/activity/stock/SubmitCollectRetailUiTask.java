/*
 * Runnable that delivers a favorite request's result to onFavoriteResult on
 * StockGoodsDetailActivity_, passing the stored request type, raw body and parsed BaseResponse.
 * When INFO logging is on for the tag, it logs entry with all three values and then exit with the
 * elapsed milliseconds, even if the call throws.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class SubmitCollectRetailUiTask implements Runnable {
	final StockGoodsDetailActivity_ activity;
	private final int type;
	private final String responseString;
	private final BaseResponse baseResponse;

	SubmitCollectRetailUiTask(final StockGoodsDetailActivity_ activity, final int type, final String responseString, final BaseResponse baseResponse) {
		this.activity = activity;
		this.type = type;
		this.responseString = responseString;
		this.baseResponse = baseResponse;
	}

	@Override
	public void run() {
		if (Log.isLoggable("StockGoodsDetailActivit", Log.INFO)) {
			Log.i("StockGoodsDetailActivit", String.format("Entering [void doSubmitCollectRetailUI(type = %s, responseString = %s, baseResponse = %s)]", type, responseString, baseResponse));
			final long startTimeInMillis = System.currentTimeMillis();
			try {
				activity.onFavoriteResult(type, responseString, baseResponse);
			} finally {
				Log.i("StockGoodsDetailActivit", String.format("Exiting [void doSubmitCollectRetailUI(int, String, BaseResponse)], duration in ms: %d", System.currentTimeMillis() - startTimeInMillis));
			}
		} else {
			activity.onFavoriteResult(type, responseString, baseResponse);
		}
	}
}
