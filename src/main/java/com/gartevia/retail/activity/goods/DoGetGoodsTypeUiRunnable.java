/*
 * Hands a type-and-unit response to the list activity's superOnTypesLoaded, logging entry, and
 * then exit with elapsed milliseconds, under the "GoodsListActivity" tag when INFO is loggable for
 * that tag.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;

class DoGetGoodsTypeUiRunnable implements Runnable {
	final GoodsListActivity_ activity;

	private final RetailInfoTypeUnitResponse response;

	DoGetGoodsTypeUiRunnable(final GoodsListActivity_ activity, final RetailInfoTypeUnitResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			Log.i("GoodsListActivity", String.format("Entering [void doGetDanweiTypeUI(response = %s)]", response));
		}

		// The time is recorded only when logging is on, and the 0 in the other branch is never
		// used because the exit log checks the same condition.
		final long startTimeMillis;

		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			startTimeMillis = System.currentTimeMillis();
		} else {
			startTimeMillis = 0L;
		}
		// Because the call sits in try/finally, the exit line and its duration are logged even if
		// the callback throws.
		try {
			activity.superOnTypesLoaded(response);
		} finally {
			if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
				Log.i("GoodsListActivity", String.format("Exiting [void doGetDanweiTypeUI(RetailInfoTypeUnitResponse)], duration in ms: %d",
						System.currentTimeMillis() - startTimeMillis));
			}
		}
	}
}
