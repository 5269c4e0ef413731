/*
 * When run, this asks the held activity to reload its coupons through refreshCoupons.
 */
package com.gartevia.retail.activity.stock;

class StockCouponAvailableRefreshRunnable implements Runnable {

  final StockCouponAvailableActivity_ activity;

  StockCouponAvailableRefreshRunnable(
      StockCouponAvailableActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.refreshCoupons();
  }
}
