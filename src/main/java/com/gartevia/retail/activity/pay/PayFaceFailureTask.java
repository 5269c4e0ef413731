/*
 * Runnable that calls PayFaceActivity_.superDoSubmitOrderTaskUIFailure for the activity it holds.
 */
package com.gartevia.retail.activity.pay;

import android.util.Log;

class PayFaceFailureTask
        implements Runnable
{

    final PayFaceActivity_ activity;

    PayFaceFailureTask(PayFaceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When the tag allows INFO, the call is wrapped in entry and exit logs; the exit line sits
        // in finally, so the elapsed milliseconds are logged even if the call throws.
        if (Log.isLoggable("PayFaceActivity", Log.INFO)) {
            Log.i("PayFaceActivity", "Entering [void doSubmitOrderTaskUIFailure()]");
            long startTime = System.currentTimeMillis();
            try {
                PayFaceActivity_.superDoSubmitOrderTaskUIFailure(activity);
            } finally {
                Log.i("PayFaceActivity", String.format("Exiting [void doSubmitOrderTaskUIFailure()], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            PayFaceActivity_.superDoSubmitOrderTaskUIFailure(activity);
        }
    }
}
