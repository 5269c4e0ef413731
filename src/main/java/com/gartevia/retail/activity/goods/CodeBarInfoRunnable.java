/*
 * Delivers a barcode lookup response to the activity's superOnBarCodeResult. When INFO logging is
 * enabled for the GoodsAddActivity tag, the call is bracketed by an entry log showing the response
 * and an exit log giving the duration in milliseconds.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;

class CodeBarInfoRunnable implements Runnable {
	final GoodsAddActivity_ activity;
	/**
	 * Captured at construction so the response can be handed to the activity whenever the runnable
	 * is finally run.
	 */
	private final CodeBarResultHttpResponse response;
	
	CodeBarInfoRunnable(GoodsAddActivity_ goodsAddActivity, CodeBarResultHttpResponse codeBarResponse) {
		super();
		activity = goodsAddActivity;
		response = codeBarResponse;
	}

	public void run() {
		if (Log.isLoggable("GoodsAddActivity", 4)) {
			Log.i("GoodsAddActivity", String.format("Entering [void doGetCodebarInfoTaskUI(response = %s)]", new Object[] {
				response
			}));
			long startTime = System.currentTimeMillis();
			// The exit log sits in finally, so the duration is written even if
			// superOnBarCodeResult throws; the exception still propagates.
			try {
				activity.superOnBarCodeResult(response);
			} finally {
				Log.i("GoodsAddActivity", String.format("Exiting [void doGetCodebarInfoTaskUI(CodeBarResultHttpResponse)], duration in ms: %d", new Object[] {
					Long.valueOf(System.currentTimeMillis() - startTime)
				}));
			}
		} else {
			activity.superOnBarCodeResult(response);
		}
	}
}
