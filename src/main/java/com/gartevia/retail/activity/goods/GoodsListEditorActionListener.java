/*
 * Forwards every editor action from a text field to the list activity's onSearchAction.
 */
package com.gartevia.retail.activity.goods;

import android.view.KeyEvent;
import android.widget.TextView;

class GoodsListEditorActionListener implements android.widget.TextView.OnEditorActionListener {
	final GoodsListActivity_ activity;

	GoodsListEditorActionListener(final GoodsListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		activity.onSearchAction(v, actionId, event);
		// Returning true marks every action as consumed, whatever its id, so the default editor
		// handling does not run.
		return true;
	}
}
