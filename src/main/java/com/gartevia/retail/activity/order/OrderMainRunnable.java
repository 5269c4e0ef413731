/*
 * Calls the activity's readIntentExtras when run, so that reading the extras can be posted and
 * deferred.
 */
package com.gartevia.retail.activity.order;

class OrderMainRunnable
    implements Runnable
{

    final OrderMainActivity_ activity;

    OrderMainRunnable(OrderMainActivity_ ordermainactivity_) {
        super();
        activity = ordermainactivity_;
    }

    @Override
    public void run() {
        activity.readIntentExtras();
    }
}
