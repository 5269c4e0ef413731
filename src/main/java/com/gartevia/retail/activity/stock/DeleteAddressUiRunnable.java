/*
 * Runnable that carries a delete result and the address it concerns into the superclass
 * doDeleteUserAddressUI, reached through the static accessor on StockAddressActivity_. It captures
 * both values at construction so the UI step can run later on whichever thread the runnable is
 * posted to.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;

class DeleteAddressUiRunnable
    implements Runnable
{

    final StockAddressActivity_ activity;
    private final BaseResponse response;
    private final UserAddressListResponse.UserAddress address;

    DeleteAddressUiRunnable(StockAddressActivity_ activity, final BaseResponse response, final UserAddressListResponse.UserAddress address) {
        this.activity = activity;
        this.response = response;
        this.address = address;
    }

    public void run() {
        // Only when INFO is loggable for this tag are entry and exit logged, with the elapsed
        // milliseconds measured by System.currentTimeMillis.
        if (Log.isLoggable("StockAddressActivity", Log.INFO)) {
            Log.i("StockAddressActivity", String.format("Entering [void doDeleteUserAddressUI(response = %s, address = %s)]", response, address));
            long l = System.currentTimeMillis();
            try {
                StockAddressActivity_.accessSuperDoDeleteUserAddressUI(activity, response, address);
            } finally {
                // The finally block logs the exit and duration even when the UI call throws. The
                // exception still propagates.
                Log.i("StockAddressActivity", String.format("Exiting [void doDeleteUserAddressUI(BaseResponse, UserAddress)], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            StockAddressActivity_.accessSuperDoDeleteUserAddressUI(activity, response, address);
        }
    }

}
