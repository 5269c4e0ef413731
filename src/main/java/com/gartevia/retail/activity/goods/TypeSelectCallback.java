/*
 * Positive-button callback for a two-wheel picker. It reads the wheel positions into typeIndex and
 * subTypeIndex, copies the chosen sub-type's name and tid into the goods' category, and shows
 * "type / sub-type" in categoryText.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.views.wheel.widget.WheelView;

class TypeSelectCallback extends MaterialDialog.ButtonCallback {
	final GoodsDetailActivity activity;
	private final WheelView typeWheel;
	private final WheelView unitWheel;

	TypeSelectCallback(GoodsDetailActivity activity, WheelView typeWheel, WheelView unitWheel) {
		this.activity = activity;
		this.typeWheel = typeWheel;
		this.unitWheel = unitWheel;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		activity.typeIndex = typeWheel.getCurrentItem();
		activity.subTypeIndex = unitWheel.getCurrentItem();
		// The indexes must match subTypeNames and goodsTypes as the wheels show them; e.g. type 1,
		// sub-type 2 reads goodsTypes.get(1).list.get(2).tid.
		activity.goods.goods_categories.name = activity.subTypeNames[activity.subTypeIndex];
		activity.goods.goods_categories.tid = activity.goodsTypes.get(activity.typeIndex).list
				.get(activity.subTypeIndex).tid;
		activity.categoryText.setText(activity.typeNames[activity.typeIndex] + " / "
				+ activity.subTypeNames[activity.subTypeIndex]);
	}
}
