/*
 * Forwards each click to the search activity's initClick, exactly as OrderSearchClickListener
 * does.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderSearchSecondClickListener
implements View.OnClickListener {
    final OrderSearchActivity_ activity;

    OrderSearchSecondClickListener(OrderSearchActivity_ orderSearchActivity_) {
        this.activity = orderSearchActivity_;
    }

    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
