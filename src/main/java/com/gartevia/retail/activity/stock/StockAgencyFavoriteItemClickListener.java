/*
 * Forwards a tap on a favourite list row to the fragment's onItemClick, looking up that row's
 * RetailModel from the adapter by position.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.model.RetailModel;

class StockAgencyFavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final StockAgencyMainActivity_$StockAgencyFavoriteFragment_ fragment;

    StockAgencyFavoriteItemClickListener(StockAgencyMainActivity_$StockAgencyFavoriteFragment_ stockAgencyFavoriteFragment_) {
        this.fragment = stockAgencyFavoriteFragment_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The cast assumes the adapter holds RetailModel items; any other item type throws
        // ClassCastException here.
        this.fragment.onItemClick((RetailModel) ((Adapter) adapterView.getAdapter()).getItem(i));
    }
}
