package com.gartevia.retail.activity.stock;

/**
 * Runnable that makes the activity issue its coupon list request.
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
