/*
 * Forwards each click on the views it is registered on to the search activity's initClick, passing
 * the clicked view.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderSearchClickListener
implements View.OnClickListener {
    final OrderSearchActivity_ activity;

    OrderSearchClickListener(OrderSearchActivity_ orderSearchActivity_) {
        this.activity = orderSearchActivity_;
    }

    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
