package com.gartevia.retail.activity.stock;

/**
 * Runnable that calls StockOrderSubmitActivity_.submitOrder on the held activity.
 */
class SubmitOrderFinishRunnable implements Runnable {
    final StockOrderSubmitActivity_ activity;

    SubmitOrderFinishRunnable(StockOrderSubmitActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StockOrderSubmitActivity_.submitOrder(this.activity);
    }
}
