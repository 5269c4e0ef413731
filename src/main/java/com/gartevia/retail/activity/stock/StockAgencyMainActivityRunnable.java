/*
 * Runnable that calls StockAgencyMainActivity_.callSuperShowSoftInput on the activity it captured,
 * so the soft-keyboard request can be scheduled to run later.
 */
package com.gartevia.retail.activity.stock;

class StockAgencyMainActivityRunnable implements Runnable {
    final StockAgencyMainActivity_ activity;

    StockAgencyMainActivityRunnable(StockAgencyMainActivity_ stockAgencyMainActivity) {
        this.activity = stockAgencyMainActivity;
    }

    @Override
    public void run() {
        StockAgencyMainActivity_.callSuperShowSoftInput(this.activity);
    }
}
