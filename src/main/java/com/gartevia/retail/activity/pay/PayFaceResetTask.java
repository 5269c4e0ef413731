/*
 * Runnable that calls PayFaceActivity_.superReset for the activity it holds each time it runs.
 */
package com.gartevia.retail.activity.pay;

class PayFaceResetTask
        implements Runnable
{

    final PayFaceActivity_ activity;

    PayFaceResetTask(PayFaceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayFaceActivity_.superReset(activity);
    }
}
