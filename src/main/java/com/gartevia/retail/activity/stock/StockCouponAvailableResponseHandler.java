/*
 * Loads the available coupons into StockCouponAvailableActivity and drives its view state. onStart
 * clears couponAdapter and shows loading, and a transport failure shows the network state. An
 * accepted response is reparsed as StockCouponListResponse for showCoupons. No onFinish override
 * exists, so no dialog is involved.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockCouponListResponse;

import org.apache.http.Header;

class StockCouponAvailableResponseHandler extends TextHttpResponseHandler {
    final StockCouponAvailableActivity activity;

    StockCouponAvailableResponseHandler(StockCouponAvailableActivity stockCouponAvailableActivity) {
        this.activity = stockCouponAvailableActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Unlike the toast-based handlers, the status code is not shown; only doShowNetWork is
        // called.
        this.activity.doShowNetWork();
    }

    @Override
    public void onStart() {
        // Clearing before the request means old coupons are gone while loading shows, and they
        // stay gone if the request fails.
        this.activity.couponAdapter.clear();
        this.activity.doShowLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if (this.activity.doSuccess0(baseResponse)) {
                this.activity.showCoupons(JSONRest.parseAs(StockCouponListResponse.class, responseString));
            } else {
                // A rejected status shows the error state; so does a parse exception, after
                // printing.
                this.activity.doShowError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.activity.doShowError();
        }
    }
}
