package com.gartevia.retail.activity.goods;

class GoodsListReloadRunnable implements Runnable {
	final GoodsListActivity_ activity;
	
	GoodsListReloadRunnable(final GoodsListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Wraps refreshAll as a Runnable so it can be run later.
		activity.refreshAll();
	}
}
