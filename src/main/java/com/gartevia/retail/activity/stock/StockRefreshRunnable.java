package com.gartevia.retail.activity.stock;

/**
 * Runnable that calls StockActivity_.scrollToTop on the held activity.
 */
class StockRefreshRunnable implements Runnable {
    final StockActivity_ activity;

    StockRefreshRunnable(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StockActivity_.scrollToTop(this.activity);
    }
}
