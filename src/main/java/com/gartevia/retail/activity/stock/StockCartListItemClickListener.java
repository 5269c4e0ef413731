/*
 * Sends a tap on a cart list row to the activity's onStockCartClick, with the StockCart the
 * adapter holds at that position.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.model.StockCart;

class StockCartListItemClickListener implements AdapterView.OnItemClickListener {
    final StockCartListActivity_ activity;

    StockCartListItemClickListener(StockCartListActivity_ stockCartListActivity_) {
        this.activity = stockCartListActivity_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The cast requires StockCart items in the adapter; anything else throws
        // ClassCastException.
        this.activity.onStockCartClick((StockCart) ((Adapter) adapterView.getAdapter()).getItem(i));
    }
}
