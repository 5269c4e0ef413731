package com.gartevia.retail.activity.stock;

/**
 * Runnable that starts the address-list task through StockAddressActivity_.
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
