/*
 * Runnable that carries one order-submit reply to PayFaceActivity_.superDoSubmitOrderTaskUI,
 * optionally wrapped in entry and exit logs with the call's duration.
 */
package com.gartevia.retail.activity.pay;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderResponse;

class PayFaceSubmitResultTask
        implements Runnable
{

    final PayFaceActivity_ activity;
    /**
     * Fixed at construction, so a task delivers exactly the reply it was made with.
     */
    private final PaySubmitOrderResponse response;

    PayFaceSubmitResultTask(PayFaceActivity_ activity, PaySubmitOrderResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // The entry log formats the reply with %s, so its toString appears in the log; both
        // branches make the same call and finally keeps the exit line even on an exception.
        if (Log.isLoggable("PayFaceActivity", Log.INFO)) {
            Log.i("PayFaceActivity", String.format("Entering [void doSubmitOrderTaskUI(response = %s)]", response));
            long startTime = System.currentTimeMillis();
            try {
                PayFaceActivity_.superDoSubmitOrderTaskUI(activity, response);
            } finally {
                Log.i("PayFaceActivity", String.format("Exiting [void doSubmitOrderTaskUI(PaySubmitOrderResponse)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            PayFaceActivity_.superDoSubmitOrderTaskUI(activity, response);
        }
    }
}
