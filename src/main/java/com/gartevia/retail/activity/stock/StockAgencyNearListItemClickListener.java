/*
 * Routes a tap on a nearby-store row to the fragment's onItemClick, fetching the
 * StockResponse.StockRetail at the tapped position from the list's adapter.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.StockResponse;

class StockAgencyNearListItemClickListener implements AdapterView.OnItemClickListener {
    final StockAgencyMainActivity_$StockAgencyNearListFragment_ fragment;

    StockAgencyNearListItemClickListener(StockAgencyMainActivity_$StockAgencyNearListFragment_ stockAgencyNearListFragment_) {
        this.fragment = stockAgencyNearListFragment_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Any item at that position that is not a StockRetail throws ClassCastException on this
        // cast.
        this.fragment.onItemClick((StockResponse.StockRetail) ((Adapter) adapterView.getAdapter()).getItem(i));
    }
}
