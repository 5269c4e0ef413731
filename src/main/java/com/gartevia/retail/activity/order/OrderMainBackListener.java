/*
 * Treats a click on the registered view as a back press by calling the activity's onBackPressed.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderMainBackListener
implements View.OnClickListener {
    final OrderMainActivity activity;

    OrderMainBackListener(OrderMainActivity orderMainActivity) {
        this.activity = orderMainActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
