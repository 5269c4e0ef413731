/*
 * Click listener that passes its clicked view on to the activity's initClick, where all of these
 * button clicks are handled together.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsAddSecondClickListener implements View.OnClickListener {
    final GoodsAddActivity_ activity;

    GoodsAddSecondClickListener(GoodsAddActivity_ goodsAddActivity) {
        activity = goodsAddActivity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }
}
