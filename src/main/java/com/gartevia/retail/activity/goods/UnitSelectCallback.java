/*
 * Single-choice callback that stores the picked position as unitIndex, copies that unit's tid into
 * the goods and shows its name in unitText; onSelection returns false.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class UnitSelectCallback implements MaterialDialog.ListCallbackSingleChoice {
	final GoodsDetailActivity activity;

	UnitSelectCallback(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
		activity.unitIndex = which;
		activity.goods.danwei.tid = activity.units.get(activity.unitIndex).tid;
		activity.unitText.setText(activity.unitNames[activity.unitIndex]);
		return false;
	}
}
