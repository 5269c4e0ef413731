/*
 * Runnable that calls the list activity's doSubmitGoodsOperationsTaskUI, logging entry, and then
 * exit with elapsed milliseconds, under the "GoodsListActivity" tag when INFO is loggable.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

class SubmitGoodsOperationsRunnable implements Runnable {
	final GoodsListActivity_ activity;

	SubmitGoodsOperationsRunnable(final GoodsListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			Log.i("GoodsListActivity", "Entering [void doSubmitGoodsOperationsTaskUI()]");
		}

		// The clock is read only when INFO is loggable, and the 0 in the other branch is never
		// printed.
		final long startTimeMillis;

		if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
			startTimeMillis = System.currentTimeMillis();
		} else {
			startTimeMillis = 0L;
		}
		// Because of try/finally, the exit line with its duration is logged even when the UI step
		// throws.
		try {
			activity.doSubmitGoodsOperationsTaskUI();
		} finally {
			if (Log.isLoggable("GoodsListActivity", Log.INFO)) {
				Log.i("GoodsListActivity", String.format("Exiting [void doSubmitGoodsOperationsTaskUI()], duration in ms: %d", System.currentTimeMillis()
						- startTimeMillis));
			}
		}
	}
}
