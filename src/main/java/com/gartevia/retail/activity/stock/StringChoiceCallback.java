/*
 * Stores the cancel reason chosen in a string list dialog on the order detail activity, then runs
 * the activity's task 2 with the reason set.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.ui.material_dialogs.MaterialDialog.ListCallbackSingleChoice;

class StringChoiceCallback implements ListCallbackSingleChoice {

	final StockOrderDetailActivity activity;
	private final String[] choices;
	
	StringChoiceCallback(final StockOrderDetailActivity activity, final String[] cc) {
		super();
		this.activity = activity;
		choices = cc;
	}
	
	@Override
	public boolean onSelection(MaterialDialog dialog, View itemview, int which,
			CharSequence text) {
		// which indexes choices directly, so the array must line up with the items the dialog
		// shows.
		activity.cancelReason = choices[which];
		activity.executeTask(2);
		return false;
	}
	
}
