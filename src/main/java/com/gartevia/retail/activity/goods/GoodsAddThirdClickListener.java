/*
 * Click listener that delegates the click to the activity's initClick, handing over the view that
 * received it.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsAddThirdClickListener implements View.OnClickListener {
    final GoodsAddActivity_ activity;

    GoodsAddThirdClickListener(GoodsAddActivity_ goodsAddActivity) {
        activity = goodsAddActivity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }
}
