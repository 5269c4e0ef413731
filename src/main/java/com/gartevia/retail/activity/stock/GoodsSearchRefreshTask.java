/*
 * Runnable that calls configureRecognizer on the goods search activity; it carries no state beyond
 * that reference.
 */
package com.gartevia.retail.activity.stock;

class GoodsSearchRefreshTask implements Runnable {
	final StockGoodsSearchActivity_ activity;
	
	GoodsSearchRefreshTask(final StockGoodsSearchActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.configureRecognizer();
	}
}
