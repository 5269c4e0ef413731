package com.gartevia.retail.activity.stock;

/**
 * Runnable that calls the base showAddressPickerDelayed on the held activity.
 */
class StockReloadRunnable implements Runnable {
    final StockActivity_ activity;

    StockReloadRunnable(StockActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.superShowAddressPickerDelayed();
    }
}
