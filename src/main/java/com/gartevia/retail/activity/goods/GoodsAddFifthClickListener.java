/*
 * Click listener that sends the clicked view to the activity's common initClick method, which
 * decides what the click does.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsAddFifthClickListener implements View.OnClickListener {
    final GoodsAddActivity_ activity;

    GoodsAddFifthClickListener(GoodsAddActivity_ goodsAddActivity) {
        activity = goodsAddActivity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }
}
