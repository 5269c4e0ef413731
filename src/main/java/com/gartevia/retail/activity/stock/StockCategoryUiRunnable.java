/*
 * Runnable that passes a CategoryResponse, with the activity, to
 * StockCategoryActivity_.access$4800. When the StockCategoryActivity tag is loggable at INFO
 * (level 4), an entry log prints the response. A finally-block exit log prints the elapsed
 * milliseconds, so the timing line appears even if the call throws; otherwise the call is made
 * directly.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.CategoryResponse;

class StockCategoryUiRunnable implements Runnable {
    private final CategoryResponse response;
    final StockCategoryActivity_ activity;

    StockCategoryUiRunnable(StockCategoryActivity_ stockCategoryActivity_, CategoryResponse categoryResponse) {
        this.activity = stockCategoryActivity_;
        this.response = categoryResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("StockCategoryActivity", 4)) {
            Log.i("StockCategoryActivity", String.format("Entering [void doGetCategoryTaskUI(categoryResponse = %s)]", new Object[]{this.response}));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                StockCategoryActivity_.access$4800(this.activity, this.response);
            } finally {
                Log.i("StockCategoryActivity", String.format("Exiting [void doGetCategoryTaskUI(CategoryResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)}));
            }
        } else {
            StockCategoryActivity_.access$4800(this.activity, this.response);
        }
    }
}
