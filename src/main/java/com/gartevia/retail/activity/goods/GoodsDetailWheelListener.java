/*
 * Refills the sub-type wheel of GoodsDetailActivity whenever the parent type wheel changes. It
 * takes level-two names from the activity's goodsTypes for the new index and selects the first
 * one.
 */
package com.gartevia.retail.activity.goods;

import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;
import com.gartevia.retail.views.wheel.adapters.ArrayWheelAdapter;
import com.gartevia.retail.views.wheel.widget.OnWheelChangedListener;
import com.gartevia.retail.views.wheel.widget.WheelView;

class GoodsDetailWheelListener implements OnWheelChangedListener {
    final GoodsDetailActivity activity;
    /**
     * This is the dependent wheel that gets refilled, while the wheel passed to onChanged is the
     * one that moved.
     */
    private final WheelView wheelView;

    GoodsDetailWheelListener(GoodsDetailActivity goodsDetailActivity, WheelView subTypeWheel) {
    	super();
        activity = goodsDetailActivity;
        wheelView = subTypeWheel;
    }

    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        activity.subTypeNames = RetailInfoTypeUnitResponse.getGoodsType_Lv2_Strings(activity.goodsTypes, newValue);
        // A null name list leaves the dependent wheel untouched, although subTypeNames has already
        // been overwritten with null.
        if(activity.subTypeNames != null)
        {
            wheelView.setViewAdapter(new ArrayWheelAdapter(activity.mContext, activity.subTypeNames));
            // Selection returns to 0, so no index from the previous list carries over to the new
            // one.
            wheelView.setCurrentItem(0);
        }
    }
}
