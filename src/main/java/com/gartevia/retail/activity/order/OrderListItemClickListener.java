/*
 * Turns a tap on a list row into a call to the fragment's onOrderItemClick with the order found at
 * that row's position.
 */
package com.gartevia.retail.activity.order;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;

class OrderListItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    final OrderMainActivity_$OrderListFragment_ fragment;

    OrderListItemClickListener(OrderMainActivity_$OrderListFragment_ orderlistfragment_) {
        super();
        fragment = orderlistfragment_;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // Looks the item up through the adapter by position i; the cast assumes every adapter item
        // is an OrderListResponse$OrderList and throws ClassCastException otherwise.
        OrderListResponse$OrderList orderlist = (OrderListResponse$OrderList)adapterview.getAdapter().getItem(i);
        fragment.onOrderItemClick(orderlist);
    }
}
