/*
 * Click listener that forwards the clicked view to StockCartInfoActivity_.initClick, keeping the
 * click handling in the activity.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockCartInfoBackClickListener implements View.OnClickListener {
    final StockCartInfoActivity_ activity;

    StockCartInfoBackClickListener(StockCartInfoActivity_ stockCartInfoActivity_) {
        this.activity = stockCartInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
