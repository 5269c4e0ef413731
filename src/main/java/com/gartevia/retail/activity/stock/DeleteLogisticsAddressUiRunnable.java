/*
 * Runnable that calls the edit activity's superclass doDeleteLogisticsAddressUI with a captured
 * BaseResponse, through StockAddressEditActivity_'s static accessor, and optionally logs entry,
 * exit and duration at INFO.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class DeleteLogisticsAddressUiRunnable
    implements Runnable
{

    final StockAddressEditActivity_ activity;
    private final BaseResponse response;

    DeleteLogisticsAddressUiRunnable(StockAddressEditActivity_ activity, final BaseResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public void run() {
        // The tag is 23 characters long, which matches the tag length limit Log.isLoggable
        // enforces, so the same shortened string is used for every log call.
        if (Log.isLoggable("StockAddressEditActivit", Log.INFO)) {
            Log.i("StockAddressEditActivit", String.format("Entering [void doDeleteLogisticsAddressUI(response = %s)]", response));
            long l = System.currentTimeMillis();
            try {
                StockAddressEditActivity_.accessSuperDoDeleteLogisticsAddressUI(activity, response);
            } finally {
                // Logged in finally, so a throwing UI call still produces the exit line with its
                // duration.
                Log.i("StockAddressEditActivit", String.format("Exiting [void doDeleteLogisticsAddressUI(BaseResponse)], duration in ms: %d", (System.currentTimeMillis()-l)));
            }
        } else {
            StockAddressEditActivity_.accessSuperDoDeleteLogisticsAddressUI(activity, response);
        }
    }

}
