/*
 * When run, this hides the goods activity's cart badge by setting it to GONE.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockGoodsHideRunnable implements Runnable {

  final StockGoodsActivity activity;

  StockGoodsHideRunnable(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.cartBadge.setVisibility(View.GONE);
  }
}
