package com.gartevia.retail.activity.stock;

/**
 * Runnable that calls the base scrollToTop on the held activity.
 */
class StockDismissRunnable implements Runnable {
    final StockActivity_ activity;

    StockDismissRunnable(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.superScrollToTop();
    }
}
