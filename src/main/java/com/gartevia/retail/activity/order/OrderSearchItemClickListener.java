/*
 * Opens an order when a row in the search result list is tapped.
 */
package com.gartevia.retail.activity.order;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;

class OrderSearchItemClickListener
implements AdapterView.OnItemClickListener {
    final OrderSearchActivity_ activity;

    OrderSearchItemClickListener(OrderSearchActivity_ orderSearchActivity_) {
        this.activity = orderSearchActivity_;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter item at the tapped position must be an OrderListResponse$OrderList,
        // otherwise the cast throws ClassCastException.
        OrderListResponse$OrderList orderList = (OrderListResponse$OrderList)adapterView.getAdapter().getItem(position);
        this.activity.onOrderClick(orderList);
    }
}
