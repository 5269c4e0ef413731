/*
 * Runnable that passes one OrderDetailResponse to the activity's bindOrderDetail and can time the
 * call. When the tag is loggable at level 4, it logs an entry line with the response before the
 * call. It logs an exit line with the elapsed milliseconds in a finally block, so the exit line is
 * written even if binding throws. Otherwise it makes the call directly.
 */
package com.gartevia.retail.activity.order;

import android.util.Log;

import com.gartevia.retail.entity.response.OrderDetailResponse;

class OrderDetailUserDetailUpdater
implements Runnable {
    final OrderDetailUserActivity_ activity;
    private final OrderDetailResponse response;

    OrderDetailUserDetailUpdater(OrderDetailUserActivity_ orderDetailUserActivity_, OrderDetailResponse orderDetailResponse) {
        this.activity = orderDetailUserActivity_;
        this.response = orderDetailResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("OrderDetailUserActivity", 4)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void doGetOrderDetailTaskUI(response = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                this.activity.bindOrderDetail(this.response);
            }
            finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void doGetOrderDetailTaskUI(OrderDetailResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            this.activity.bindOrderDetail(this.response);
        }
    }
}
