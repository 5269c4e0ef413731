/*
 * Positive-button handler for the two-wheel category picker on the add-goods screen. It copies
 * both wheel positions into the activity, then uses them to set the goods' category name and id
 * and the shown "type / subtype" label.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.views.wheel.widget.WheelView;

class GoodsCategoryDialogCallback extends MaterialDialog.ButtonCallback {
	final GoodsAddActivity activity;
	private final WheelView typeWheel;
	private final WheelView subTypeWheel;

	GoodsCategoryDialogCallback(final GoodsAddActivity activity, final WheelView typeWheel, final WheelView subTypeWheel) {
		this.activity = activity;
		this.typeWheel = typeWheel;
		this.subTypeWheel = subTypeWheel;
	}

	@Override
	public void onPositive(final MaterialDialog dialog) {
		// The indexes are stored first because the lines below read them back from the activity.
		// The subtype index must be valid for both subTypeNames and the chosen type's list.
		activity.typeIndex = typeWheel.getCurrentItem();
		activity.subTypeIndex = subTypeWheel.getCurrentItem();

		activity.goods.goods_categories.name = activity.subTypeNames[activity.subTypeIndex];
		activity.goods.goods_categories.tid = activity.typeList.get(activity.typeIndex).list.get(activity.subTypeIndex).tid;
		// For example, type "A" with subtype "B" is shown as "A / B".
		activity.categoryText.setText(new StringBuilder(String.valueOf(activity.typeNames[activity.typeIndex])).append(" / ").append(activity.subTypeNames[activity.subTypeIndex]).toString());
	}
}
