/*
 * Runnable that carries two strings fixed at construction. When run, it passes them, first then
 * second, with the activity to StockCartInfoActivity_.access$6000, exactly as given and without
 * checks.
 */
package com.gartevia.retail.activity.stock;

class StockCartInfoStringRunnable implements Runnable {
    private final String first;
    private final String second;
    final StockCartInfoActivity_ activity;

    StockCartInfoStringRunnable(StockCartInfoActivity_ stockCartInfoActivity_, String str, String str2) {
        this.activity = stockCartInfoActivity_;
        this.first = str;
        this.second = str2;
    }

    @Override
    public void run() {
        StockCartInfoActivity_.access$6000(this.activity, this.first, this.second);
    }
}
