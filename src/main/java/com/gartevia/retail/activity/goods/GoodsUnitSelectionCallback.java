/*
 * Single-choice handler for the unit list on the add-goods screen. It stores the chosen index,
 * sets the goods' unit id from unitList, and shows the matching name from danweiNames.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class GoodsUnitSelectionCallback implements MaterialDialog.ListCallbackSingleChoice {
	final GoodsAddActivity activity;

	GoodsUnitSelectionCallback(final GoodsAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSelection(final MaterialDialog dialog, final View view, final int which, final CharSequence text) {
		activity.unitIndex = which;
		// which must index both unitList and danweiNames, which are expected to be in the same
		// order.
		activity.goods.danwei.tid = activity.unitList.get(activity.unitIndex).tid;
		activity.unitText.setText(activity.danweiNames[activity.unitIndex]);
		return false;
	}
}
