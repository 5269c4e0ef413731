/*
 * Sends each click to initClick on StockGoodsSearchActivity_ together with the clicked view; it
 * keeps no other state.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class GoodsSearchClickListener implements View.OnClickListener {
	final StockGoodsSearchActivity_ activity;
	
	GoodsSearchClickListener(final StockGoodsSearchActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
