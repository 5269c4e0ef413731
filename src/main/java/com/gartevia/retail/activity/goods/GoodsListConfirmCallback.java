package com.gartevia.retail.activity.goods;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

/**
 * Deletes the item at the position captured when the dialog was built. This happens only on the
 * positive button.
 */
class GoodsListConfirmCallback extends MaterialDialog.ButtonCallback {
	final GoodsListActivity activity;
	private final int position;

	GoodsListConfirmCallback(GoodsListActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		activity.onConfirmDelete(position);
	}
}
