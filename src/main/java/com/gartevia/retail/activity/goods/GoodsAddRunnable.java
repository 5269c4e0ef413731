/*
 * Runs the activity's refreshState when executed, so the refresh can be posted or scheduled as a
 * Runnable.
 */
package com.gartevia.retail.activity.goods;

class GoodsAddRunnable implements Runnable {
	final GoodsAddActivity_ activity;
	
	GoodsAddRunnable(GoodsAddActivity_ goodsAddActivity) {
		super();
		activity = goodsAddActivity;
	}

	@Override
	public void run() {
		activity.refreshState();
	}
}
