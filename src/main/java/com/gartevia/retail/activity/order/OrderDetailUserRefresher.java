/*
 * Runnable that calls requestOrderAction(1), the same call the cancel handlers make after a
 * successful reply.
 */
package com.gartevia.retail.activity.order;

class OrderDetailUserRefresher
implements Runnable {
    final OrderDetailUserActivity_ activity;

    OrderDetailUserRefresher(OrderDetailUserActivity_ orderDetailUserActivity_) {
        this.activity = orderDetailUserActivity_;
    }

    @Override
    public void run() {
        this.activity.requestOrderAction(1);
    }
}
