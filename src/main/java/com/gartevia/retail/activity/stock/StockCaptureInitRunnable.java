/*
 * Runnable that calls StockCaptureActivity_.callSuperShowSoftInput on its captured activity, so
 * showing the keyboard can be scheduled as a later task.
 */
package com.gartevia.retail.activity.stock;

class StockCaptureInitRunnable implements Runnable {
    final StockCaptureActivity_ activity;

    StockCaptureInitRunnable(StockCaptureActivity_ stockCaptureActivity_) {
        this.activity = stockCaptureActivity_;
    }

    @Override
    public void run() {
        StockCaptureActivity_.callSuperShowSoftInput(this.activity);
    }
}
