/*
 * Click listener that routes clicks on its view to the activity's initClick, passing the view so
 * the handler can tell sources apart.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsAddFourthClickListener implements View.OnClickListener {
    final GoodsAddActivity_ activity;

    GoodsAddFourthClickListener(GoodsAddActivity_ goodsAddActivity) {
        activity = goodsAddActivity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }
}
