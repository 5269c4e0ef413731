/*
 * Click listener that passes each clicked view, unchanged, to the capture activity's initClick, so
 * all of the handling lives in the activity.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockCaptureActivityClickListener implements View.OnClickListener {
    final StockCaptureActivity_ activity;

    StockCaptureActivityClickListener(StockCaptureActivity_ stockCaptureActivity_) {
        this.activity = stockCaptureActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
