/*
 * Click listener whose only job is to call the activity's initClick with the view that was
 * clicked.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsAddSixthClickListener implements View.OnClickListener {
    final GoodsAddActivity_ activity;

    GoodsAddSixthClickListener(GoodsAddActivity_ goodsAddActivity) {
        activity = goodsAddActivity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }
}
