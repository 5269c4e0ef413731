/*
 * Runnable that passes one OrderListResponse to the activity's superOnOrderListResult and can time
 * the call. When the tag is loggable at level 4, it logs an entry line with the response before
 * the call. It logs an exit line with the elapsed milliseconds in a finally block, so the exit
 * line is written even if the call throws. Otherwise the call runs directly.
 */
package com.gartevia.retail.activity.order;

import android.util.Log;

import com.gartevia.retail.entity.response.OrderListResponse;

class OrderSearchListUpdater
implements Runnable {
    final OrderSearchActivity_ activity;
    private final OrderListResponse response;

    OrderSearchListUpdater(OrderSearchActivity_ orderSearchActivity_, OrderListResponse orderListResponse) {
        this.activity = orderSearchActivity_;
        this.response = orderListResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("OrderSearchActivity", 4)) {
            Log.i("OrderSearchActivity", String.format("Entering [void doGetGoodsListTaskUI(response = %s)]", new Object[]{this.response}));
            long startTime = System.currentTimeMillis();
            try {
                this.activity.superOnOrderListResult(this.response);
            }
            finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void doGetGoodsListTaskUI(OrderListResponse)], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            this.activity.superOnOrderListResult(this.response);
        }
    }
}
