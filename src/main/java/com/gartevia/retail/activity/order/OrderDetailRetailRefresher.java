/*
 * Runnable whose run only calls the activity's showSoftInput, holding the activity reference that
 * call needs.
 */
package com.gartevia.retail.activity.order;

class OrderDetailRetailRefresher
implements Runnable {
    final OrderDetailRetailActivity_ activity;

    OrderDetailRetailRefresher(OrderDetailRetailActivity_ orderDetailRetailActivity_) {
        this.activity = orderDetailRetailActivity_;
    }

    @Override
    public void run() {
        this.activity.showSoftInput();
    }
}
