/*
 * When the capture popup is dismissed, hides the activity's bottomPanel with View.GONE, so it no
 * longer takes up layout space.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.PopupWindow;

class StockCaptureDismissListener implements PopupWindow.OnDismissListener {
    final StockCaptureActivity activity;

    StockCaptureDismissListener(StockCaptureActivity stockCaptureActivity) {
        this.activity = stockCaptureActivity;
    }

    @Override
    public void onDismiss() {
        this.activity.bottomPanel.setVisibility(View.GONE);
    }
}
