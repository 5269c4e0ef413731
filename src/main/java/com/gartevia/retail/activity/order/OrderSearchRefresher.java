/*
 * Runnable whose run only calls the search activity's superShowSoftInput.
 */
package com.gartevia.retail.activity.order;

class OrderSearchRefresher
implements Runnable {
    final OrderSearchActivity_ activity;

    OrderSearchRefresher(OrderSearchActivity_ orderSearchActivity_) {
        this.activity = orderSearchActivity_;
    }

    @Override
    public void run() {
        this.activity.superShowSoftInput();
    }
}
