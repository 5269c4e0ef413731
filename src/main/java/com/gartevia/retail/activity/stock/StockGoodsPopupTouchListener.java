/*
 * On any touch, this dismisses the activity's order popup and hides the filter overlay.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class StockGoodsPopupTouchListener implements View.OnTouchListener {

  final StockGoodsActivity activity;

  StockGoodsPopupTouchListener(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressLint("ClickableViewAccessibility")
  public boolean onTouch(View v, MotionEvent event) {
    activity.orderPopup.dismiss();
    activity.filterHolder.setVisibility(View.GONE);
    // Returning false leaves the event unconsumed, so the touched view still handles it.
    return false;
  }
}
