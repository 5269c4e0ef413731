/*
 * Keeps a second-level type wheel in step with a first-level wheel in GoodsAddActivity. Each
 * change rebuilds the sub-type names for the newly chosen index and shows them from the first
 * entry.
 */
package com.gartevia.retail.activity.goods;

import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.views.wheel.adapters.ArrayWheelAdapter;
import com.gartevia.retail.views.wheel.widget.OnWheelChangedListener;
import com.gartevia.retail.views.wheel.widget.WheelView;

class GoodsAddWheelListener implements OnWheelChangedListener {
	final GoodsAddActivity activity;
	private final WheelView wheelView;

	GoodsAddWheelListener(GoodsAddActivity goodsAddActivity, WheelView subTypeWheel) {
		super();
		activity = goodsAddActivity;
		wheelView = subTypeWheel;
	}

	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// newValue is the index chosen in the first wheel, and the resulting names are also stored
		// in the activity's subTypeNames.
		activity.subTypeNames = RetailInfoTypeUnitResponse.getGoodsType_Lv2_Strings(activity.typeList, newValue);
		// On null, the sub-type wheel keeps its previous adapter and position.
		if (activity.subTypeNames != null) {
			wheelView.setViewAdapter(new ArrayWheelAdapter(activity.mContext, activity.subTypeNames));
			// Resetting to item 0 keeps a position from the previous, possibly longer, list from
			// carrying over.
			wheelView.setCurrentItem(0);
		}
	}
}
