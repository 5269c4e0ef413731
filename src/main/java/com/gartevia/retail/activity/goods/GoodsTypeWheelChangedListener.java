/*
 * Keeps the subtype wheel in step with the type wheel. Each time the type wheel moves, the subtype
 * names for the new type index are loaded into the subtype wheel.
 */
package com.gartevia.retail.activity.goods;

import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.views.wheel.adapters.ArrayWheelAdapter;
import com.gartevia.retail.views.wheel.widget.OnWheelChangedListener;
import com.gartevia.retail.views.wheel.widget.WheelView;

class GoodsTypeWheelChangedListener implements OnWheelChangedListener {
	final GoodsListActivity activity;
	private final WheelView subTypeWheel;

	GoodsTypeWheelChangedListener(final GoodsListActivity activity, final WheelView subTypeWheel) {
		this.activity = activity;
		this.subTypeWheel = subTypeWheel;
	}

	@Override
	public void onChanged(final WheelView wv, final int oldValue, final int newValue) {
		final String subTypeNames[] = RetailInfoTypeUnitResponse.getGoodsType_Lv2_Strings(activity.goodsTypes, newValue);
		subTypeWheel.setViewAdapter(new ArrayWheelAdapter<String>(activity.mContext, subTypeNames));
		// The position is reset to the first entry so a position left from the previous type can't
		// point past a shorter list, for example position 4 when the new type has 2 subtypes.
		subTypeWheel.setCurrentItem(0);
	}
}
