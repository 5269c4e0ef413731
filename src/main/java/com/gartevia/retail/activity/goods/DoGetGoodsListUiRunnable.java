/*
 * Passes a loaded goods-list response to the list activity's superOnGoodsListLoaded, logging
 * entry, and then exit with elapsed milliseconds, under the "GoodsListActivity" tag when INFO is
 * loggable.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.entity.response.GoodsListResponse;

class DoGetGoodsListUiRunnable implements Runnable {
	final GoodsListActivity_ activity;
	
	private final GoodsListResponse response;
	
	DoGetGoodsListUiRunnable(final GoodsListActivity_ activity, final GoodsListResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			Log.i("GoodsListActivity", String.format("Entering [void doGetGoodsListUI(response = %s)]", response));
		}

		// The start time is only taken when the exit line will be logged; the 0 in the other
		// branch is never printed.
		final long startTimeMillis;

		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			startTimeMillis = System.currentTimeMillis();
		} else {
			startTimeMillis = 0L;
		}
		// The try/finally keeps the exit log even if superOnGoodsListLoaded throws.
		try {
			activity.superOnGoodsListLoaded(response);
		} finally {
			if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
				Log.i("GoodsListActivity", String.format("Exiting [void doGetGoodsListUI(GoodsListResponse)], duration in ms: %d", System.currentTimeMillis()
						- startTimeMillis));
			}
		}
	}
}
