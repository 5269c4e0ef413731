/*
 * Holds a payment order response and, when run, passes it to the main order activity's
 * onWftPayResponse. When INFO logging is enabled for the tag, the call is wrapped in entry and
 * exit logs that include its duration in milliseconds.
 */
package com.gartevia.retail.activity.order;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

class SubmitWFTResultRunnable
    implements Runnable
{

    final OrderMainActivity_ activity;
    private final PaySubmitOrderWFTResponse response;

    SubmitWFTResultRunnable(OrderMainActivity_ ordermainactivity_, PaySubmitOrderWFTResponse paysubmitorderwftresponse) {
        super();
        activity = ordermainactivity_;
        response = paysubmitorderwftresponse;
    }

    @Override
    public void run() {
        // The finally block writes the exit line and duration even if onWftPayResponse throws, and
        // the exception still propagates to whatever runs this runnable.
        if (Log.isLoggable("OrderMainActivity", Log.INFO)) {
            Log.i("OrderMainActivity", String.format("Entering [void doSubmitOrderToWFTTaskUI(response = %s)]", response));
            long l = System.currentTimeMillis();
            try {
                activity.onWftPayResponse(response);
            } finally {
                Log.i("OrderMainActivity", String.format("Exiting [void doSubmitOrderToWFTTaskUI(PaySubmitOrderWFTResponse)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            activity.onWftPayResponse(response);
        }
    }
}
