/*
 * Hands a stock response to StockActivity_ through superHandleStockResponse when run. The entry
 * log line shows the response through its toString, and the exit line reports the elapsed
 * milliseconds.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockResponse;

class StockResponseUiRunnable implements Runnable {
    private final StockResponse response;
    final StockActivity_ activity;

    StockResponseUiRunnable(StockActivity_ activity, StockResponse response) {
        this.activity = activity;
        this.response = response;
    }

    // Logs entry, exit and duration only when INFO logging is enabled for the tag
    @Override
    public void run() {
        if (Log.isLoggable("StockActivity", Log.INFO)) {
            Log.i("StockActivity", String.format("Entering [void doGetStockTaskUI(response = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                this.activity.superHandleStockResponse(this.response);
            } finally {
                Log.i("StockActivity", String.format("Exiting [void doGetStockTaskUI(StockResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime)}));
            }
        } else {
            this.activity.superHandleStockResponse(this.response);
        }
    }
}
