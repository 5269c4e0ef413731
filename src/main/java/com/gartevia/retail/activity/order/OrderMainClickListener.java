/*
 * Forwards every click on its view to the activity's initClick with the clicked view, so one
 * method can handle several views.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderMainClickListener
    implements android.view.View.OnClickListener
{

    final OrderMainActivity_ activity;

    OrderMainClickListener(OrderMainActivity_ ordermainactivity_) {
        super();
        activity = ordermainactivity_;
    }

    @Override
    public void onClick(View view) {
        activity.initClick(view);
    }
}
