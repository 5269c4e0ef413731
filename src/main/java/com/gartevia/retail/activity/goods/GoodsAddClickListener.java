/*
 * Forwards each click on the view it is attached to into the activity's shared initClick handler,
 * which receives the clicked view.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsAddClickListener implements View.OnClickListener {
    final GoodsAddActivity_ activity;

    GoodsAddClickListener(GoodsAddActivity_ goodsAddActivity) {
        activity = goodsAddActivity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }
}
