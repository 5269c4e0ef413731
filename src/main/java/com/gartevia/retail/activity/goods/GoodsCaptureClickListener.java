/*
 * Click listener that forwards clicks on its view to the capture activity's initClick, passing the
 * clicked view along.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsCaptureClickListener implements View.OnClickListener {
    final GoodsCaptureActivity_ activity;

    GoodsCaptureClickListener(GoodsCaptureActivity_ goodsCaptureActivity) {
        activity = goodsCaptureActivity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }
}
