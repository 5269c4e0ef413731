/*
 * Carries one coupon list response to the fragment through the static callSuperShowCoupons helper.
 * When INFO logging is on for the StockCouponListFragment tag, the call is bracketed by entry and
 * exit logs.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockCouponListResponse;

class StockCouponListFragmentUiRunnable implements Runnable {

  final StockCouponListActivity_$StockCouponListFragment_ fragment;

  private final StockCouponListResponse response;

  StockCouponListFragmentUiRunnable(
      StockCouponListActivity_$StockCouponListFragment_ fragment,
      StockCouponListResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  // Runs the superclass UI method, logging entry, exit and duration when INFO logging is on
  @Override
  public void run() {
    if (Log.isLoggable("StockCouponListFragment", Log.INFO)) {
      Log.i("StockCouponListFragment", String.format("Entering [void doGetCouponListTaskUI(response = %s)]", response));
      // The duration is wall-clock time from System.currentTimeMillis. The finally block logs it
      // even when the call throws, and the exception still propagates.
      long startTime = System.currentTimeMillis();
      try {
        StockCouponListActivity_$StockCouponListFragment_.callSuperShowCoupons(fragment, response);
      } finally {
        Log.i("StockCouponListFragment",
            String.format("Exiting [void doGetCouponListTaskUI(StockCouponListResponse)], duration in ms: %d",
            System.currentTimeMillis() - startTime));
      }
    } else {
      // The same call without logging when INFO is off, so no strings are formatted.
      StockCouponListActivity_$StockCouponListFragment_.callSuperShowCoupons(fragment, response);
    }
  }
}
