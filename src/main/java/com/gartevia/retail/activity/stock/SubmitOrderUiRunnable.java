/*
 * Delivers an order-submission result to StockOrderSubmitActivity_ through the static
 * accessSuperDoSubmitOrderUI accessor. When INFO logging is enabled, the call is wrapped in entry
 * and exit timing logs.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

/**
 * Posted runnable that passes the held response to the superclass onOrderSubmitted.
 */
class SubmitOrderUiRunnable implements Runnable {
    private final BaseResponse response;
    final StockOrderSubmitActivity_ activity;

    SubmitOrderUiRunnable(StockOrderSubmitActivity_ activity, BaseResponse response) {
        this.activity = activity;
        this.response = response;
    }

    // Logs entry, exit and duration only when INFO logging is enabled for the tag
    @Override
    public void run() {
        // The tag is 23 characters, the longest that Log.isLoggable accepts on Android versions
        // that check tag length.
        if (Log.isLoggable("StockOrderSubmitActivit", Log.INFO)) {
            Log.i("StockOrderSubmitActivit", String.format("Entering [void doSubmitOrderTaskUI(baseResponse = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                StockOrderSubmitActivity_.accessSuperDoSubmitOrderUI(this.activity, this.response);
            } finally {
                Log.i("StockOrderSubmitActivit", String.format("Exiting [void doSubmitOrderTaskUI(BaseResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime)}));
            }
        } else {
            StockOrderSubmitActivity_.accessSuperDoSubmitOrderUI(this.activity, this.response);
        }
    }
}
