/*
 * Reads the tapped row from the list's adapter at position i, casts it to
 * OrderListResponse$OrderList and passes it to onOrderItemClick.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;

class StockOrderSearchItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    StockOrderSearchItemClickListener(StockOrderSearchActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l)
    {
        // The cast assumes the adapter holds only OrderList items; any other type throws
        // ClassCastException.
        activity.onOrderItemClick((OrderListResponse$OrderList)parent.getAdapter().getItem(i));
    }

    final StockOrderSearchActivity_ activity;
}
