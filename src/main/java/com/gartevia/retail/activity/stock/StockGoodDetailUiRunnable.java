/*
 * Delivers a goods-detail response to StockActivity_ by calling superShowGoodsDetail when run. The
 * timing log wraps only that single call, and the response appears in the entry line through its
 * toString.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockGoodIdGetGoodResponse;

class StockGoodDetailUiRunnable implements Runnable {
    private final StockGoodIdGetGoodResponse response;
    final StockActivity_ activity;

    StockGoodDetailUiRunnable(StockActivity_ activity, StockGoodIdGetGoodResponse response) {
        this.activity = activity;
        this.response = response;
    }

    // Logs entry, exit and duration only when INFO logging is enabled for the tag
    @Override
    public void run() {
        if (Log.isLoggable("StockActivity", Log.INFO)) {
            Log.i("StockActivity", String.format("Entering [void doGetStockGoodDetailTaskUI(response = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                this.activity.superShowGoodsDetail(this.response);
            } finally {
                Log.i("StockActivity", String.format("Exiting [void doGetStockGoodDetailTaskUI(StockGoodIdGetGoodResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime)}));
            }
        } else {
            this.activity.superShowGoodsDetail(this.response);
        }
    }
}
