/*
 * Forwards every click on a view it is attached to into StockActivity_.initClick, passing the
 * clicked view.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockButtonClickListener implements View.OnClickListener {
    final StockActivity_ activity;

    StockButtonClickListener(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
