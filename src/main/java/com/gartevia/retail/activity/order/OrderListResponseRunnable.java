/*
 * Holds a parsed order list response and, when run, hands it to the fragment's
 * superOnOrderListResponse, timing the call when INFO logging is enabled for the tag.
 */
package com.gartevia.retail.activity.order;

import android.util.Log;

import com.gartevia.retail.entity.response.OrderListResponse;

class OrderListResponseRunnable
    implements Runnable
{

    final OrderMainActivity_$OrderListFragment_ fragment;
    private final OrderListResponse response;

    OrderListResponseRunnable(OrderMainActivity_$OrderListFragment_ orderlistfragment_, OrderListResponse orderlistresponse) {
        super();
        fragment = orderlistfragment_;
        response = orderlistresponse;
    }

    @Override
    public void run() {
        // At INFO level, entry is logged with the response and exit with the elapsed milliseconds;
        // the finally block writes the exit line even if the call throws. Otherwise the call runs
        // without logging.
        if (Log.isLoggable("OrderListFragment", Log.INFO)) {
            Log.i("OrderListFragment", String.format("Entering [void doGetOrderListTaskUI(response = %s)]", response));
            long l = System.currentTimeMillis();
            try {
                fragment.superOnOrderListResponse(response);
            } finally {
                Log.i("OrderListFragment", String.format("Exiting [void doGetOrderListTaskUI(OrderListResponse)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            fragment.superOnOrderListResponse(response);
        }
    }
}
