/*
 * Hands the submit result to the activity's onSubmitResult. When INFO logging is on for the
 * GoodsAddActivity tag, the call is wrapped in entry and exit logs showing the response and how
 * many milliseconds it took.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class SubmitGoodsResultRunnable implements Runnable {
	final GoodsAddActivity_ activity;
	/**
	 * The response travels with the runnable so it can be posted and processed later.
	 */
	private final BaseResponse response;
	
	SubmitGoodsResultRunnable(GoodsAddActivity_ goodsAddActivity, BaseResponse baseResponse) {
		super();
		activity = goodsAddActivity;
		response = baseResponse;
	}

	public void run() {
		if (Log.isLoggable("GoodsAddActivity", 4)) {
			Log.i("GoodsAddActivity", String.format("Entering [void doSubmitAddGoodsTaskUI(baseResponse = %s)]", new Object[] {
				response
			}));
			long startTime = System.currentTimeMillis();
			// The finally block makes sure the exit log is written even if onSubmitResult throws.
			try {
				activity.onSubmitResult(response);
			} finally {
				Log.i("GoodsAddActivity", String.format("Exiting [void doSubmitAddGoodsTaskUI(BaseResponse)], duration in ms: %d", new Object[] {
					Long.valueOf(System.currentTimeMillis() - startTime)
				}));
			}
		} else {
			activity.onSubmitResult(response);
		}
	}
}
