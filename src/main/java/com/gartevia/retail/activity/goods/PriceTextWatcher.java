/*
 * Forwards the price field's final text to the detail screen after each edit. Nothing happens
 * before or during a change.
 */
package com.gartevia.retail.activity.goods;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every finished edit of the detail screen's price field to onPriceChanged, which keeps
 * goods.price in step with the text.
 */
class PriceTextWatcher implements TextWatcher {
	/**
	 * The detail screen whose onPriceChanged receives the text; set once.
	 */
	final GoodsDetailActivity_ activity;

	PriceTextWatcher(GoodsDetailActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// An edit made to the Editable inside onPriceChanged starts this callback again, so
		// changes there must be able to settle.
		activity.onPriceChanged(editable);
	}
}
