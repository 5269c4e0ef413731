/*
 * Runnable that delivers a UserFavListResponse to the favourite fragment through
 * callSuperHandleUserFavList. If the StockAgencyFavoriteFrag tag is loggable at INFO (level 4), an
 * entry log printing the response comes before the call. A finally-block exit log reports the
 * elapsed milliseconds after it. Otherwise the same call runs without logging.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.UserFavListResponse;

class StockAgencyFavoriteListUiRunnable implements Runnable {
    private final UserFavListResponse response;
    final StockAgencyMainActivity_$StockAgencyFavoriteFragment_ fragment;

    StockAgencyFavoriteListUiRunnable(StockAgencyMainActivity_$StockAgencyFavoriteFragment_ stockAgencyFavoriteFragment_, UserFavListResponse userFavListResponse) {
        this.fragment = stockAgencyFavoriteFragment_;
        this.response = userFavListResponse;
    }

    @Override
    public void run() {
        if (Log.isLoggable("StockAgencyFavoriteFrag", 4)) {
            Log.i("StockAgencyFavoriteFrag", String.format("Entering [void doGetFavListTaskUI(response = %s)]", new Object[]{this.response}));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                StockAgencyMainActivity_$StockAgencyFavoriteFragment_.callSuperHandleUserFavList(this.fragment, this.response);
            } finally {
                // Duration is wall-clock time from System.currentTimeMillis; a start of 1000 and a
                // finish of 1012 log 12.
                Log.i("StockAgencyFavoriteFrag", String.format("Exiting [void doGetFavListTaskUI(UserFavListResponse)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)}));
            }
        } else {
            StockAgencyMainActivity_$StockAgencyFavoriteFragment_.callSuperHandleUserFavList(this.fragment, this.response);
        }
    }
}
