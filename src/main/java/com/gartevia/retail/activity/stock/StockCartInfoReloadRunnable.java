/*
 * Runnable that invokes StockCartInfoActivity_.access$6100 with the captured activity, letting
 * that call run later as a scheduled task.
 */
package com.gartevia.retail.activity.stock;

class StockCartInfoReloadRunnable implements Runnable {
    final StockCartInfoActivity_ activity;

    StockCartInfoReloadRunnable(StockCartInfoActivity_ stockCartInfoActivity_) {
        this.activity = stockCartInfoActivity_;
    }

    @Override
    public void run() {
        StockCartInfoActivity_.access$6100(this.activity);
    }
}
