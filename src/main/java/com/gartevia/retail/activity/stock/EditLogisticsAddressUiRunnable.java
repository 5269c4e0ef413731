/*
 * Runnable that delivers a logistics address response, together with the address built from the
 * form, to the edit activity's superclass doEditLogisticsAddressTaskUI through the static
 * accessor. Both values are fixed at construction. With INFO logging enabled, the call is
 * bracketed by entry and exit logs and timed in milliseconds.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.LogisticsAddressResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;

class EditLogisticsAddressUiRunnable
    implements Runnable
{

    final StockAddressEditActivity_ activity;
    private final LogisticsAddressResponse response;
    private final UserAddressListResponse.UserAddress address;

    EditLogisticsAddressUiRunnable(StockAddressEditActivity_ activity, final LogisticsAddressResponse response, final UserAddressListResponse.UserAddress address) {
        this.activity = activity;
        this.response = response;
        this.address = address;
    }

    public void run() {
        // The entry log formats both captured objects with %s, which uses their toString output.
        // Null values print as "null".
        if (Log.isLoggable("StockAddressEditActivit", Log.INFO)) {
            Log.i("StockAddressEditActivit", String.format("Entering [void doEditLogisticsAddressTaskUI(response = %s, userAddress = %s)]", response, address));
            long l = System.currentTimeMillis();
            try {
                StockAddressEditActivity_.accessSuperDoEditLogisticsAddressTaskUI(activity, response, address);
            } finally {
                // In finally, so the duration is logged whether the wrapped call returns or
                // throws.
                Log.i("StockAddressEditActivit", String.format("Exiting [void doEditLogisticsAddressTaskUI(LogisticsAddressResponse, UserAddress)], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            StockAddressEditActivity_.accessSuperDoEditLogisticsAddressTaskUI(activity, response, address);
        }
    }

}
