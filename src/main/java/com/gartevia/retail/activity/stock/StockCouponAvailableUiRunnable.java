/*
 * Carries one coupon list response to the activity's showCoupons. When INFO logging is on for the
 * StockCouponAvailableAct tag, the call is wrapped in entry and exit logs.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockCouponListResponse;

class StockCouponAvailableUiRunnable implements Runnable {

  final StockCouponAvailableActivity_ activity;

  private final StockCouponListResponse response;

  StockCouponAvailableUiRunnable(StockCouponAvailableActivity_ activity,
      StockCouponListResponse response) {
    this.activity = activity;
    this.response = response;
  }

  // Runs the UI method, logging entry, exit and duration when INFO logging is on
  @Override
  public void run() {
    if (Log.isLoggable("StockCouponAvailableAct", Log.INFO)) {
      Log.i("StockCouponAvailableAct", String.format("Entering [void doGetCouponListUI(response = %s)]", response));
      // The finally block writes the exit log with the elapsed milliseconds even if showCoupons
      // throws, and the exception still reaches the caller.
      long startTime = System.currentTimeMillis();
      try {
        activity.showCoupons(response);
      } finally {
        Log.i("StockCouponAvailableAct",
            String.format("Exiting [void doGetCouponListUI(StockCouponListResponse)], duration in ms: %d",
            System.currentTimeMillis() - startTime));
      }
    } else {
      // With INFO off the call is made directly, and no log text is formatted.
      activity.showCoupons(response);
    }
  }
}
