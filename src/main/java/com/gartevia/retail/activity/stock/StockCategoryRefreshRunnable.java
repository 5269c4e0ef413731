/*
 * Runnable that calls StockCategoryActivity_.access$5700 with the captured activity, so the call
 * can run later as a task.
 */
package com.gartevia.retail.activity.stock;

class StockCategoryRefreshRunnable implements Runnable {
    final StockCategoryActivity_ activity;

    StockCategoryRefreshRunnable(StockCategoryActivity_ stockCategoryActivity_) {
        this.activity = stockCategoryActivity_;
    }

    @Override
    public void run() {
        StockCategoryActivity_.access$5700(this.activity);
    }
}
