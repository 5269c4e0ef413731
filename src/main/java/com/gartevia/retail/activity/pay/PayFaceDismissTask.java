/*
 * Runnable that, when run, calls PayFaceActivity_.superDismiss with the activity it was built
 * with.
 */
package com.gartevia.retail.activity.pay;

class PayFaceDismissTask
        implements Runnable
{

    final PayFaceActivity_ activity;

    PayFaceDismissTask(PayFaceActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PayFaceActivity_.superDismiss(activity);
    }
}
