package com.gartevia.retail.activity.stock;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {
	
	final StockOrderDetailActivity_ activity;
	
	OrderDetailClickListener(final StockOrderDetailActivity_ activity) {
		this.activity = activity;
	}

	/**
	 * Forwards every click, with its view, to initClick on the activity.
	 */
	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}

}
