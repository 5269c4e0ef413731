/*
 * Forwards list item clicks to StockActivity_.initItemClick with only the position; the parent
 * view, clicked view and row id are not passed on.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

class StockItemClickListener implements AdapterView.OnItemClickListener {
    final StockActivity_ activity;

    StockItemClickListener(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.initItemClick(position);
    }
}
