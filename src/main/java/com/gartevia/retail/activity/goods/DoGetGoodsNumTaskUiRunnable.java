/*
 * Delivers a goods-count response to the manage activity's superShowGoodsNum, with entry and exit
 * lines and elapsed milliseconds logged under the "GoodsManageActivity" tag when INFO logging is
 * enabled for it.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.entity.response.GoodsNumTaskResponse;

class DoGetGoodsNumTaskUiRunnable implements Runnable {
	final GoodsManageActivity_ activity;
	
	private final GoodsNumTaskResponse response;

	DoGetGoodsNumTaskUiRunnable(final GoodsManageActivity_ activity, final GoodsNumTaskResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
			Log.i("GoodsManageActivity", String.format("Entering [void doGetGoodsNumTaskUI(response = %s)]", response));
		}

		// Reading the clock is skipped when INFO is off; the placeholder 0 is never printed, since
		// the exit log is guarded by the same check.
		final long startTimeMillis;

		if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
			startTimeMillis = System.currentTimeMillis();
		} else {
			startTimeMillis = 0L;
		}
		// The exit line is written in finally, so it appears even when superShowGoodsNum throws.
		try {
			activity.superShowGoodsNum(response);
		} finally {
			if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
				Log.i("GoodsManageActivity", String.format("Exiting [void doGetGoodsNumTaskUI(GoodsNumTaskResponse)], duration in ms: %d", System.currentTimeMillis()
						- startTimeMillis));
			}
		}
	}
}
