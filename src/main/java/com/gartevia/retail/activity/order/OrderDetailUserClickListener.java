/*
 * Forwards each click on the views it is registered on to the activity's initClick, passing the
 * clicked view unchanged.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderDetailUserClickListener
implements View.OnClickListener {
    final OrderDetailUserActivity_ activity;

    OrderDetailUserClickListener(OrderDetailUserActivity_ orderDetailUserActivity_) {
        this.activity = orderDetailUserActivity_;
    }

    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
