/*
 * Runnable that calls the edit activity's superclass showSoftInput through its static accessor, so
 * it can be posted to a handler.
 */
package com.gartevia.retail.activity.stock;

class ShowSoftInputRunnable
    implements Runnable
{

    final StockAddressEditActivity_ activity;

    ShowSoftInputRunnable(StockAddressEditActivity_ activity) {
        this.activity = activity;
    }

    public void run() {
        StockAddressEditActivity_.accessSuperShowSoftInput(activity);
    }

}
