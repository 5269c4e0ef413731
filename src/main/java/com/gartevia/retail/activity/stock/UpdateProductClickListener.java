package com.gartevia.retail.activity.stock;

import android.app.Dialog;
import android.view.View;

import com.gartevia.retail.app.event.QGEvent;

/**
 * Saves the edited product to the cart, posts an event and dismisses the dialog
 */
class UpdateProductClickListener implements android.view.View.OnClickListener {
	
	final StockGoodsDetailActivity activity;
	private final Dialog dialog;
	
	UpdateProductClickListener(final StockGoodsDetailActivity activity, final Dialog dlg) {
		this.activity = activity;
		dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		// The cart is updated before event 57 is posted, so code reacting to that event reads the
		// changed item.
		activity.shoppingCart.updateProduct(activity.cartItem);
		QGEvent.post(57);
		dialog.dismiss();
	}
}
