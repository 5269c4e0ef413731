package com.gartevia.retail.activity.stock;

/**
 * Runnable that StockAddressActivity_.showSoftInput posts: it runs the superclass showSoftInput.
 */
class AddressRefreshRunnable
    implements Runnable
{

    final StockAddressActivity_ activity;

    AddressRefreshRunnable(StockAddressActivity_ activity) {
        this.activity = activity;
    }

    public void run() {
        StockAddressActivity_.accessSuperShowSoftInput(activity);
    }

}
