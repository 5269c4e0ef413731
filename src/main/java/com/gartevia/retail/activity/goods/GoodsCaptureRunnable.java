/*
 * Runnable whose run starts the capture activity's camera, so the start can be posted or delayed
 * as a task.
 */
package com.gartevia.retail.activity.goods;

class GoodsCaptureRunnable implements Runnable {
	final GoodsCaptureActivity_ activity;
	
	GoodsCaptureRunnable(GoodsCaptureActivity_ goodsCaptureActivity) {
		super();
		activity = goodsCaptureActivity;
	}

	@Override
	public void run() {
		activity.startCamera();
	}
}
