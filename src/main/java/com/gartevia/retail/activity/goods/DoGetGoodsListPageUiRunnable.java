/*
 * Forwards a base response to the list activity's superOnListFailed on whatever thread runs it,
 * with entry and exit lines logged under the "GoodsListActivity" tag when INFO is loggable.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class DoGetGoodsListPageUiRunnable implements Runnable {
	final GoodsListActivity_ activity;

	private final BaseResponse response;

	DoGetGoodsListPageUiRunnable(final GoodsListActivity_ activity, final BaseResponse response) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public void run() {
		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			Log.i("GoodsListActivity", String.format("Entering [void doGetGoodsListPageUI(baseResponse = %s)]", response));
		}

		// The clock is read only when logging is on; otherwise 0 is stored, and it is never used
		// because the exit log checks the same condition.
		final long startTimeMillis;

		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			startTimeMillis = System.currentTimeMillis();
		} else {
			startTimeMillis = 0L;
		}
		// The finally block logs the exit line even when the delegate throws.
		try {
			activity.superOnListFailed(response);
		} finally {
			if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
				Log.i("GoodsListActivity", String.format("Exiting [void doGetGoodsListPageUI(BaseResponse)], duration in ms: %d", System.currentTimeMillis()
						- startTimeMillis));
			}
		}
	}
}
