/*
 * Forwards each click on the views it is registered on to the activity's initClick, which gets the
 * clicked view and decides what to do with it.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderDetailRetailClickListener
implements View.OnClickListener {
    final OrderDetailRetailActivity_ activity;

    OrderDetailRetailClickListener(OrderDetailRetailActivity_ orderDetailRetailActivity_) {
        this.activity = orderDetailRetailActivity_;
    }

    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
