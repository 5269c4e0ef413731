package com.gartevia.retail.activity.stock;

/**
 * Runnable that runs the superclass showSoftInput on the held activity.
 */
class SubmitOrderFinishRunnable implements Runnable {
    final StockOrderSubmitActivity_ activity;

    SubmitOrderFinishRunnable(StockOrderSubmitActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StockOrderSubmitActivity_.accessSuperShowSoftInput(this.activity);
    }
}
