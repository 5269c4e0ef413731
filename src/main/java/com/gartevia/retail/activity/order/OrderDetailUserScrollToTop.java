/*
 * Runnable that calls fullScroll with direction 33 on the activity's scrollView, which must be set
 * before it runs.
 */
package com.gartevia.retail.activity.order;

class OrderDetailUserScrollToTop
implements Runnable {
    final OrderDetailUserActivity activity;

    OrderDetailUserScrollToTop(OrderDetailUserActivity orderDetailUserActivity) {
        this.activity = orderDetailUserActivity;
    }

    @Override
    public void run() {
        this.activity.scrollView.fullScroll(33);
    }
}
