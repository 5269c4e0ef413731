/*
 * Forwards a long press on a favourite list row to the fragment's onItemLongClick, with the
 * RetailModel at that adapter position.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.model.RetailModel;

class StockAgencyFavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final StockAgencyMainActivity_$StockAgencyFavoriteFragment_ fragment;

    StockAgencyFavoriteItemLongClickListener(StockAgencyMainActivity_$StockAgencyFavoriteFragment_ stockAgencyFavoriteFragment_) {
        this.fragment = stockAgencyFavoriteFragment_;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.fragment.onItemLongClick((RetailModel) ((Adapter) adapterView.getAdapter()).getItem(i));
        // Returning true marks the long click as consumed, so no ordinary item click is dispatched
        // for the same press.
        return true;
    }
}
