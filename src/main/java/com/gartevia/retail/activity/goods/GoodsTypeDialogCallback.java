/*
 * Button handler for the two-wheel goods-type dialog on the list screen, which works in two modes
 * chosen by the activity's pickingCategory flag. In picking mode the wheel positions go to
 * pickLv1Index and pickLv2Index, and action 10 runs. In the other mode they become the list
 * filter, the title shows the subtype name, and action 3 runs with the current search text.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.views.wheel.widget.WheelView;

class GoodsTypeDialogCallback extends MaterialDialog.ButtonCallback {
	final GoodsListActivity activity;
	private final WheelView typeWheel;
	private final WheelView subTypeWheel;

	GoodsTypeDialogCallback(final GoodsListActivity activity, final WheelView typeWheel, final WheelView subTypeWheel) {
		this.activity = activity;
		this.typeWheel = typeWheel;
		this.subTypeWheel = subTypeWheel;
	}

	@Override
	public void onNegative(final MaterialDialog dialog) {
		// Cancelling clears the flag, so a later positive press takes the filter branch unless the
		// flag is set again.
		activity.pickingCategory = false;
	}

	@Override
	public void onPositive(final MaterialDialog dialog) {
		if (activity.pickingCategory) {
			activity.pickLv1Index = typeWheel.getCurrentItem();
			activity.pickLv2Index = subTypeWheel.getCurrentItem();
			activity.runAction(10);

		} else {
			activity.selectedLv1Index = typeWheel.getCurrentItem();
			activity.selectedLv2Index = subTypeWheel.getCurrentItem();

			// selectedLv1Index must be within goodsTypes, and selectedLv2Index within that type's
			// list.
			final RetailInfoTypeUnitResponse.GoodsType goodsType = activity.goodsTypes.get(activity.selectedLv1Index);
			activity.categoryTitle.setText(goodsType.list.get(activity.selectedLv2Index).name);

			// The keyword is read from the search field so the filtered reload keeps the text
			// currently typed.
			activity.keyword = activity.getViewString(activity.searchInput);
			activity.runAction(3);
		}
	}
}
