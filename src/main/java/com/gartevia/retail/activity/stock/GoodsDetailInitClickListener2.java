/*
 * Forwards every click to initClick on StockGoodsDetailActivity_ with the clicked view; it keeps
 * no state besides the activity.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class GoodsDetailInitClickListener2 implements View.OnClickListener {
	final StockGoodsDetailActivity_ activity;
	
	GoodsDetailInitClickListener2(final StockGoodsDetailActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
