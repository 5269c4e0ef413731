/*
 * Closes the dialog passed in at construction whenever the view it is attached to is clicked;
 * nothing on the activity is changed.
 */
package com.gartevia.retail.activity.stock;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog on click
 */
class DismissDialogClickListener implements android.view.View.OnClickListener {
	
	final StockGoodsDetailActivity activity;
	private final Dialog dialog;
	
	DismissDialogClickListener(final StockGoodsDetailActivity activity, final Dialog dlg) {
		this.activity = activity;
		dialog = dlg;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
