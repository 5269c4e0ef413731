/*
 * Runnable that hands a favourite-deletion result to the fragment's callSuperHandleFavResponse,
 * passing the captured BaseResponse and RetailModel unchanged. When the StockAgencyFavoriteFrag
 * tag is loggable at INFO, it wraps the call in entry and exit log lines. The exit line sits in a
 * finally block, so the elapsed milliseconds are logged even if the handler throws.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.RetailModel;

class StockAgencyFavoriteDeleteUiRunnable implements Runnable {
    private final BaseResponse response;
    private final RetailModel model;
    final StockAgencyMainActivity_$StockAgencyFavoriteFragment_ fragment;

    StockAgencyFavoriteDeleteUiRunnable(StockAgencyMainActivity_$StockAgencyFavoriteFragment_ stockAgencyFavoriteFragment_, BaseResponse baseResponse, RetailModel retailModel) {
        this.fragment = stockAgencyFavoriteFragment_;
        this.response = baseResponse;
        this.model = retailModel;
    }

    @Override
    public void run() {
        // Level 4 is Log.INFO; when it is off, the else branch makes the same call with no timing
        // or logging.
        if (Log.isLoggable("StockAgencyFavoriteFrag", 4)) {
            Log.i("StockAgencyFavoriteFrag", String.format("Entering [void doDeleteFavTaskUI(baseResponse = %s, store = %s)]", new Object[]{this.response, this.model}));
            long currentTimeMillis = System.currentTimeMillis();
            try {
                StockAgencyMainActivity_$StockAgencyFavoriteFragment_.callSuperHandleFavResponse(this.fragment, this.response, this.model);
            } finally {
                Log.i("StockAgencyFavoriteFrag", String.format("Exiting [void doDeleteFavTaskUI(BaseResponse, RetailModel)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - currentTimeMillis)}));
            }
        } else {
            StockAgencyMainActivity_$StockAgencyFavoriteFragment_.callSuperHandleFavResponse(this.fragment, this.response, this.model);
        }
    }
}
