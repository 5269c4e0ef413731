/*
 * Runnable that carries one PaySubmitOrderWFTResponse to
 * PayFaceActivity_.superDoSubmitOrderToWFTTaskUI, with timed entry and exit logs when the tag
 * allows INFO.
 */
package com.gartevia.retail.activity.pay;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

class PayFaceWftResultTask
        implements Runnable
{

    final PayFaceActivity_ activity;
    /**
     * Fixed at construction, so a task delivers exactly the reply it was made with.
     */
    private final PaySubmitOrderWFTResponse response;

    PayFaceWftResultTask(PayFaceActivity_ activity, PaySubmitOrderWFTResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // Only the logging differs between the two branches; the finally block logs the elapsed
        // milliseconds even if the call throws.
        if (Log.isLoggable("PayFaceActivity", Log.INFO)) {
            Log.i("PayFaceActivity", String.format("Entering [void doSubmitOrderToWFTTaskUI(response = %s)]", response));
            long startTime = System.currentTimeMillis();
            try {
                PayFaceActivity_.superDoSubmitOrderToWFTTaskUI(activity, response);
            } finally {
                Log.i("PayFaceActivity", String.format("Exiting [void doSubmitOrderToWFTTaskUI(PaySubmitOrderWFTResponse)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            PayFaceActivity_.superDoSubmitOrderToWFTTaskUI(activity, response);
        }
    }
}
