/*
 * Reads the tapped row back from the list's adapter at position i, casts it to StockOrder and
 * passes it to the fragment's onOrderClick.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.StockOrderListResponse;

class StockOrderListFragmentItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    StockOrderListFragmentItemClickListener(StockOrderListActivity_$StockOrderListFragment_ fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l)
    {
        // The cast assumes the adapter holds StockOrder items; any other item type throws
        // ClassCastException.
        fragment.onOrderClick((StockOrderListResponse.StockOrder)parent.getAdapter().getItem(i));
    }

    final StockOrderListActivity_$StockOrderListFragment_ fragment;
}
