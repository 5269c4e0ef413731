/*
 * Runnable that calls the manage activity's doGetGoodsNumTask2, so the goods-count request can be
 * posted as a task.
 */
package com.gartevia.retail.activity.goods;

class GoodsManageRefreshRunnable implements Runnable {
	final GoodsManageActivity_ activity;
	
	GoodsManageRefreshRunnable(final GoodsManageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.doGetGoodsNumTask2();
	}
}
