/*
 * Runs the activity's barcode-failure handler. When the GoodsAddActivity tag is loggable at INFO
 * (level 4), the call is wrapped in entry and exit logs that give the elapsed milliseconds.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

class CodeBarFailedRunnable implements Runnable {
	final GoodsAddActivity_ activity;
	
	CodeBarFailedRunnable(GoodsAddActivity_ goodsAddActivity) {
		super();
		activity = goodsAddActivity;
	}

	public void run() {
		// When INFO logging is off, the else branch calls the same handler with no timing or
		// string formatting.
		if (Log.isLoggable("GoodsAddActivity", 4)) {
			Log.i("GoodsAddActivity", "Entering [void doGetCodebarInfoTaskFailed()]");
			long startTime = System.currentTimeMillis();
			try {
				activity.onCodeBarFailed();
			} finally {
				Log.i("GoodsAddActivity", String.format("Exiting [void doGetCodebarInfoTaskFailed()], duration in ms: %d", new Object[] {
					Long.valueOf(System.currentTimeMillis() - startTime)
				}));
			}
		} else {
			activity.onCodeBarFailed();
		}
	}
}
