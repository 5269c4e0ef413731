/*
 * Passes the tapped category row's position to the activity's initItemClick; only the position,
 * not the adapter item, reaches the activity.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

class StockCategoryItemClickListener implements AdapterView.OnItemClickListener {
    final StockCategoryActivity_ activity;

    StockCategoryItemClickListener(StockCategoryActivity_ stockCategoryActivity_) {
        this.activity = stockCategoryActivity_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.initItemClick(i);
    }
}
