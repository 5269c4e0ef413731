/*
 * Click listener that hands each clicked view to the cart info activity's initClick rather than
 * handling the click here.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockCartInfoEditClickListener implements View.OnClickListener {
    final StockCartInfoActivity_ activity;

    StockCartInfoEditClickListener(StockCartInfoActivity_ stockCartInfoActivity_) {
        this.activity = stockCartInfoActivity_;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
