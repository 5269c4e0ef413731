package com.gartevia.retail.activity.stock;

/**
 * Runnable that calls StockActivity_.hideBanner on the held activity.
 */
class StockDismissRunnable implements Runnable {
    final StockActivity_ activity;

    StockDismissRunnable(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StockActivity_.hideBanner(this.activity);
    }
}
