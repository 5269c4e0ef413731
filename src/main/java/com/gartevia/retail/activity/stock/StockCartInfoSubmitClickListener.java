/*
 * Click listener that routes the clicked view to StockCartInfoActivity_.initClick, so the activity
 * handles the click.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockCartInfoSubmitClickListener implements View.OnClickListener {
    final StockCartInfoActivity_ activity;

    StockCartInfoSubmitClickListener(StockCartInfoActivity_ stockCartInfoActivity_) {
        this.activity = stockCartInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
