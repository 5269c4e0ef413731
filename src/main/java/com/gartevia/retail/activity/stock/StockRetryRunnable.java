package com.gartevia.retail.activity.stock;

/**
 * Runnable that calls the base hideBanner on the held activity.
 */
class StockRetryRunnable implements Runnable {
    final StockActivity_ activity;

    StockRetryRunnable(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.superHideBanner();
    }
}
