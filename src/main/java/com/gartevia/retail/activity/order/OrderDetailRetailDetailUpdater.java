/*
 * Runnable that hands one OrderDetailResponse to the activity's showOrderDetail and can time the
 * call. When the tag is loggable at level 4, it logs an entry line with the response and runs the
 * call. It then logs an exit line with the elapsed milliseconds in a finally block, so the exit
 * line appears even if showOrderDetail throws. Otherwise it makes the same call without logging.
 */
package com.gartevia.retail.activity.order;

import android.util.Log;

import com.gartevia.retail.entity.response.OrderDetailResponse;

class OrderDetailRetailDetailUpdater
implements Runnable {
    final OrderDetailRetailActivity_ activity;
    private final OrderDetailResponse response;

    OrderDetailRetailDetailUpdater(OrderDetailRetailActivity_ orderDetailRetailActivity_, OrderDetailResponse orderDetailResponse) {
        this.activity = orderDetailRetailActivity_;
        this.response = orderDetailResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("OrderDetailRetailActivi", 4)) {
            Log.i("OrderDetailRetailActivi", String.format("Entering [void doGetOrderDetailTaskUI(response = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                this.activity.showOrderDetail(this.response);
            }
            finally {
                Log.i("OrderDetailRetailActivi", String.format("Exiting [void doGetOrderDetailTaskUI(OrderDetailResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            this.activity.showOrderDetail(this.response);
        }
    }
}
