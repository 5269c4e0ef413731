/*
 * Runnable that calls fullScroll with direction 33 on the activity's scrollView, which must
 * already be set when it runs.
 */
package com.gartevia.retail.activity.order;

class OrderDetailRetailScrollToTop
implements Runnable {
    final OrderDetailRetailActivity activity;

    OrderDetailRetailScrollToTop(OrderDetailRetailActivity orderDetailRetailActivity) {
        this.activity = orderDetailRetailActivity;
    }

    @Override
    public void run() {
        this.activity.scrollView.fullScroll(33);
    }
}
