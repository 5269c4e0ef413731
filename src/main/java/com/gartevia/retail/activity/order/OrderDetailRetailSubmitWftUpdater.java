/*
 * Runnable that passes one PaySubmitOrderWFTResponse to the activity's startWftPay and can time
 * the call. When the tag is loggable at level 4, it logs an entry line with the response before
 * the call. It logs an exit line with the elapsed milliseconds in a finally block, so the exit
 * line is written even if startWftPay throws. Otherwise the call runs with no logging.
 */
package com.gartevia.retail.activity.order;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

class OrderDetailRetailSubmitWftUpdater
implements Runnable {
    final OrderDetailRetailActivity_ activity;
    private final PaySubmitOrderWFTResponse response;

    OrderDetailRetailSubmitWftUpdater(OrderDetailRetailActivity_ orderDetailRetailActivity_, PaySubmitOrderWFTResponse paySubmitOrderWFTResponse) {
        this.activity = orderDetailRetailActivity_;
        this.response = paySubmitOrderWFTResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("OrderDetailRetailActivi", 4)) {
            Log.i("OrderDetailRetailActivi", String.format("Entering [void doSubmitOrderToWFTTaskUI(response = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                this.activity.startWftPay(this.response);
            }
            finally {
                Log.i("OrderDetailRetailActivi", String.format("Exiting [void doSubmitOrderToWFTTaskUI(PaySubmitOrderWFTResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            this.activity.startWftPay(this.response);
        }
    }
}
