/*
 * Runnable that delivers the outcome of a collect-retail submission (a type code, the raw response
 * string and the parsed BaseResponse) to StockCartInfoActivity_.access$4800. At INFO level on the
 * StockCartInfoActivity tag, it logs an entry line with all three values. It then logs an exit
 * line with the elapsed milliseconds, placed in finally so it appears even when the call throws;
 * otherwise the call runs unlogged.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class StockCartInfoSubmitCollectRunnable implements Runnable {
    private final BaseResponse baseResponse;
    private final String responseString;
    private final int type;
    final StockCartInfoActivity_ activity;

    StockCartInfoSubmitCollectRunnable(StockCartInfoActivity_ stockCartInfoActivity_, int i, String str, BaseResponse baseResponse) {
        this.activity = stockCartInfoActivity_;
        this.type = i;
        this.responseString = str;
        this.baseResponse = baseResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("StockCartInfoActivity", 4)) {
            // The int type is boxed with Integer.valueOf so that it fills a %s slot in the format.
            Log.i("StockCartInfoActivity", String.format("Entering [void doSubmitCollectRetailUI(type = %s, responseString = %s, baseResponse = %s)]", new Object[]{Integer.valueOf(this.type), this.responseString, this.baseResponse}));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                StockCartInfoActivity_.access$4800(this.activity, this.type, this.responseString, this.baseResponse);
            } finally {
                Log.i("StockCartInfoActivity", String.format("Exiting [void doSubmitCollectRetailUI(int, String, BaseResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)}));
            }
        } else {
            StockCartInfoActivity_.access$4800(this.activity, this.type, this.responseString, this.baseResponse);
        }
    }
}
