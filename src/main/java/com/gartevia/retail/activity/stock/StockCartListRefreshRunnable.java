/*
 * Runnable that calls StockCartListActivity_.access$5600 on the captured cart list activity, so
 * the call can be scheduled as a task.
 */
package com.gartevia.retail.activity.stock;

class StockCartListRefreshRunnable implements Runnable {
    final StockCartListActivity_ activity;

    StockCartListRefreshRunnable(StockCartListActivity_ stockCartListActivity_) {
        this.activity = stockCartListActivity_;
    }

    @Override
    public void run() {
        StockCartListActivity_.access$5600(this.activity);
    }
}
