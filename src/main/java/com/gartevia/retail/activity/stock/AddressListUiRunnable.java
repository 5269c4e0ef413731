/*
 * Runnable that runs the address list UI step by calling the superclass doGetUserAddressListUI
 * through StockAddressActivity_'s static accessor, using the captured response. When INFO logging
 * is on for its tag, it also logs entry and exit with the elapsed time.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.UserAddressListResponse;

class AddressListUiRunnable
    implements Runnable
{

    final StockAddressActivity_ activity;
    private final UserAddressListResponse response;

    AddressListUiRunnable(StockAddressActivity_ activity, final UserAddressListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public void run() {
        // The isLoggable check gates both the log lines and the timing, so the else branch makes
        // the same call without formatting strings.
        if (Log.isLoggable("StockAddressActivity", Log.INFO)) {
            Log.i("StockAddressActivity", String.format("Entering [void doGetUserAddressListUI(response = %s)]", response));
            long l = System.currentTimeMillis();
            try {
                StockAddressActivity_.accessSuperDoGetUserAddressListUI(activity, response);
            } finally {
                // Runs in finally, so the exit line and duration are logged even if the wrapped
                // call throws.
                Log.i("StockAddressActivity", String.format("Exiting [void doGetUserAddressListUI(UserAddressListResponse)], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            StockAddressActivity_.accessSuperDoGetUserAddressListUI(activity, response);
        }
    }

}
