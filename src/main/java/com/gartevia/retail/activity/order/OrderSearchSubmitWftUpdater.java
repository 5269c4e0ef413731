/*
 * Runnable that passes one PaySubmitOrderWFTResponse to the search activity's superOnPayResponse
 * and can time the call. When the tag is loggable at level 4, it logs an entry line with the
 * response before the call. It logs an exit line with the elapsed milliseconds in a finally block,
 * so the exit line appears even if the call throws. Otherwise there is no logging.
 */
package com.gartevia.retail.activity.order;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

class OrderSearchSubmitWftUpdater
implements Runnable {
    final OrderSearchActivity_ activity;
    private final PaySubmitOrderWFTResponse response;

    OrderSearchSubmitWftUpdater(OrderSearchActivity_ orderSearchActivity_, PaySubmitOrderWFTResponse paySubmitOrderWFTResponse) {
        this.activity = orderSearchActivity_;
        this.response = paySubmitOrderWFTResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("OrderSearchActivity", 4)) {
            Log.i("OrderSearchActivity", String.format("Entering [void doSubmitOrderToWFTTaskUI(response = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                this.activity.superOnPayResponse(this.response);
            }
            finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void doSubmitOrderToWFTTaskUI(PaySubmitOrderWFTResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            this.activity.superOnPayResponse(this.response);
        }
    }
}
