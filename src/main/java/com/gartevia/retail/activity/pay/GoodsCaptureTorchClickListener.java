/*
 * Click listener for the scan screen's torch button; it passes the view to initClick, which
 * toggles the camera torch.
 */
package com.gartevia.retail.activity.pay;

import android.view.View;

class GoodsCaptureTorchClickListener
        implements View.OnClickListener
{

    final PayGoodsCaptureActivity_ activity;

    GoodsCaptureTorchClickListener(PayGoodsCaptureActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.initClick(arg0);
    }
}
