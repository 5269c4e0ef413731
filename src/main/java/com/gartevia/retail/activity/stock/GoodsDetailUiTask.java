/*
 * Runnable that calls showQuantityDialog on the goods detail activity on whichever thread runs it.
 */
package com.gartevia.retail.activity.stock;

class GoodsDetailUiTask implements Runnable {
	final StockGoodsDetailActivity_ activity;
	
	GoodsDetailUiTask(final StockGoodsDetailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showQuantityDialog();
	}
}
