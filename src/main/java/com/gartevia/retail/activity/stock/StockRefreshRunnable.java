package com.gartevia.retail.activity.stock;

/**
 * Runnable that calls the base showSoftInput on the held activity.
 */
class StockRefreshRunnable implements Runnable {
    final StockActivity_ activity;

    StockRefreshRunnable(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.superShowSoftInput();
    }
}
