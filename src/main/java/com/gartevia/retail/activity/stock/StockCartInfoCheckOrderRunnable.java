/*
 * Runnable that hands a StockOrderCheckResponse, together with the activity, to
 * StockCartInfoActivity_.access$5900. When the StockCartInfoActivity tag is loggable at INFO
 * (level 4), an entry log showing the response comes before the call. An exit log with the elapsed
 * milliseconds follows inside finally, so timing is reported even if the call throws.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockOrderCheckResponse;

class StockCartInfoCheckOrderRunnable implements Runnable {
    private final StockOrderCheckResponse response;
    final StockCartInfoActivity_ activity;

    StockCartInfoCheckOrderRunnable(StockCartInfoActivity_ stockCartInfoActivity_, StockOrderCheckResponse stockOrderCheckResponse) {
        this.activity = stockCartInfoActivity_;
        this.response = stockOrderCheckResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("StockCartInfoActivity", 4)) {
            Log.i("StockCartInfoActivity", String.format("Entering [void doCheckOrderTaskUI(response = %s)]", new Object[]{this.response}));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                StockCartInfoActivity_.access$5900(this.activity, this.response);
            } finally {
                Log.i("StockCartInfoActivity", String.format("Exiting [void doCheckOrderTaskUI(StockOrderCheckResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)}));
            }
        } else {
            StockCartInfoActivity_.access$5900(this.activity, this.response);
        }
    }
}
