/*
 * Click listener for the scan screen's cart button; it passes the tapped view to initClick, which
 * opens the cart screen.
 */
package com.gartevia.retail.activity.pay;

import android.view.View;

class GoodsCaptureCartClickListener
        implements View.OnClickListener
{

    final PayGoodsCaptureActivity_ activity;

    GoodsCaptureCartClickListener(PayGoodsCaptureActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.initClick(arg0);
    }
}
