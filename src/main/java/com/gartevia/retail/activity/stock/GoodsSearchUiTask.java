/*
 * Runnable that starts voice input on the goods search activity by calling its startVoiceInput
 * method when run.
 */
package com.gartevia.retail.activity.stock;

class GoodsSearchUiTask implements Runnable {
	final StockGoodsSearchActivity_ activity;
	
	GoodsSearchUiTask(final StockGoodsSearchActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.startVoiceInput();
	}
}
