/*
 * Loads the retail order detail into the activity and drives its loading, error and network
 * states. onStart clears the goods adapter and then shows loading, so old rows never stay visible
 * under a new load. A reply is parsed twice: first as a BaseResponse to check success, then as an
 * OrderDetailResponse, which is passed to showOrderDetail. An unsuccessful reply or any exception
 * shows the error state, and a transport failure shows the network state.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.OrderDetailResponse;

import org.apache.http.Header;

class OrderDetailRetailDetailHandler
extends TextHttpResponseHandler {
    final OrderDetailRetailActivity activity;

    OrderDetailRetailDetailHandler(OrderDetailRetailActivity orderDetailRetailActivity) {
        this.activity = orderDetailRetailActivity;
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
            if (baseResponse != null && baseResponse.Success()) {
                OrderDetailResponse orderDetailResponse = AxBaseResult.JSONRest.parseAs(OrderDetailResponse.class, responseString);
                this.activity.showOrderDetail(orderDetailResponse);
            } else {
                this.activity.doShowError();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            this.activity.doShowError();
        }
    }
}
