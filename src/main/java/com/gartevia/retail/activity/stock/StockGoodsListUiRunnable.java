/*
 * Carries one goods list response to the activity's superShowGoodsList. When INFO logging is on
 * for the StockGoodsActivity tag, the call is wrapped in timing logs.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockGoodListResponse;

class StockGoodsListUiRunnable implements Runnable {

  final StockGoodsActivity_ activity;

  private final StockGoodListResponse response;

  StockGoodsListUiRunnable(StockGoodsActivity_ activity,
      StockGoodListResponse response) {
    this.activity = activity;
    this.response = response;
  }

  // Runs the superclass UI method, logging entry, exit and duration when INFO logging is on
  @Override
  public void run() {
    if (Log.isLoggable("StockGoodsActivity", Log.INFO)) {
      Log.i("StockGoodsActivity", String.format("Entering [void doStockGoodsListTaskUI(response = %s)]", response));
      // The finally block logs the elapsed milliseconds even if superShowGoodsList throws, and the
      // exception still propagates.
      long startTime = System.currentTimeMillis();
      try {
        activity.superShowGoodsList(response);
      } finally {
        Log.i("StockGoodsActivity",
            String.format("Exiting [void doStockGoodsListTaskUI(StockGoodListResponse)], duration in ms: %d",
            System.currentTimeMillis() - startTime));
      }
    } else {
      // Without INFO logging the call is made directly and nothing is formatted.
      activity.superShowGoodsList(response);
    }
  }
}
