/*
 * Loads the user order detail into the activity. onStart clears the goods adapter and then shows
 * loading, and a transport failure shows the network state. A reply that passes the activity's
 * doSuccess0 is parsed again as an OrderDetailResponse and passed to bindOrderDetail. A reply that
 * fails the check calls onBackPressed, which leaves the screen instead of showing an error.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.OrderDetailResponse;

import org.apache.http.Header;

class OrderDetailUserDetailHandler
extends TextHttpResponseHandler {
    final OrderDetailUserActivity activity;

    OrderDetailUserDetailHandler(OrderDetailUserActivity orderDetailUserActivity) {
        this.activity = orderDetailUserActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.doShowNetWork();
    }

    @Override
    public void onStart() {
        this.activity.goodsAdapter.clear();
        this.activity.doShowLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (this.activity.doSuccess0(baseResponse)) {
                OrderDetailResponse orderDetailResponse = AxBaseResult.JSONRest.parseAs(OrderDetailResponse.class, responseString);
                this.activity.bindOrderDetail(orderDetailResponse);
            } else {
                this.activity.onBackPressed();
            }
        }
        catch (Exception exception) {
            // An exception from parsing or binding is printed and the error state is shown.
            exception.printStackTrace();
            this.activity.doShowError();
        }
    }
}
