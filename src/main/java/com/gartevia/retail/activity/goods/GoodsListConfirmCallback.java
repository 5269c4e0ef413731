package com.gartevia.retail.activity.goods;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

/**
 * Runs the confirmed operation (the operId captured as position when the dialog was built: 8
 * shelve/unshelve, 9 delete, 10 move). This happens only on the positive button.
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
		activity.runAction(position);
	}
}
