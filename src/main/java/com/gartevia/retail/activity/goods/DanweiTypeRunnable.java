/*
 * Passes a type-and-unit response to the activity's superOnTypeUnitResult. When INFO logging is
 * enabled for the GoodsAddActivity tag, the call is bracketed with entry and exit logs giving the
 * response and the elapsed milliseconds.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;

class DanweiTypeRunnable implements Runnable {
	final GoodsAddActivity_ activity;
	/**
	 * Held from construction until run, so a response obtained on another thread can be delivered
	 * later through a posted runnable.
	 */
	private final RetailInfoTypeUnitResponse response;
	
	DanweiTypeRunnable(GoodsAddActivity_ goodsAddActivity, RetailInfoTypeUnitResponse typeUnitResponse) {
		super();
		activity = goodsAddActivity;
		response = typeUnitResponse;
	}

	public void run() {
		if (Log.isLoggable("GoodsAddActivity", 4)) {
			Log.i("GoodsAddActivity", String.format("Entering [void doGetDanweiTypeUI(response = %s)]", new Object[] {
				response
			}));
			long startTime = System.currentTimeMillis();
			// The exit log is in finally, so the duration is recorded even when the call throws.
			try {
				activity.superOnTypeUnitResult(response);
			} finally {
				Log.i("GoodsAddActivity", String.format("Exiting [void doGetDanweiTypeUI(RetailInfoTypeUnitResponse)], duration in ms: %d", new Object[] {
					Long.valueOf(System.currentTimeMillis() - startTime)
				}));
			}
		} else {
			activity.superOnTypeUnitResult(response);
		}
	}
}
