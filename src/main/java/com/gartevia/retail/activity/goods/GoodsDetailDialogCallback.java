/*
 * Dialog button callback for GoodsDetailActivity. Pressing the positive button calls handleAction
 * with code 3, and no other button is overridden here.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class GoodsDetailDialogCallback extends MaterialDialog.ButtonCallback {
	final GoodsDetailActivity activity;
	
	GoodsDetailDialogCallback(GoodsDetailActivity goodsDetailActivity) {
		super();
		activity = goodsDetailActivity;
	}

	public void onPositive(MaterialDialog dialog) {
		activity.handleAction(3);
	}
}
