package com.gartevia.retail.activity.stock;

/**
 * Runnable that runs the superclass showSoftInput on the held activity.
 */
class StockCouponListActivityRunnable implements Runnable {

  final StockCouponListActivity_ activity;

  StockCouponListActivityRunnable(StockCouponListActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    StockCouponListActivity_.callSuperShowSoftInput(activity);
  }
}
