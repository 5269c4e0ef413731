/*
 * Click listener that hands every clicked view to the initClick method of the PayFaceActivity_ it
 * holds.
 */
package com.gartevia.retail.activity.pay;

import android.view.View;

class PayFaceClickListener
        implements View.OnClickListener
{

    final PayFaceActivity_ activity;

    PayFaceClickListener(PayFaceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.initClick(arg0);
    }
}
