/*
 * Loads the user's address list over HTTP for StockAddressActivity and drives its view states. At
 * start the adapter is cleared and the loading view shown, and a network failure shows the network
 * view. A successful body is parsed twice: first as BaseResponse to check its status, then as
 * UserAddressListResponse, which goes to onAddressListLoaded.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;

import org.apache.http.Header;

class AddressListResponseHandler extends TextHttpResponseHandler {
    final StockAddressActivity activity;

    AddressListResponseHandler(StockAddressActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Clearing first means old rows are not shown while the new list loads or after it fails.
        this.activity.adapter.clear();
        activity.doShowLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
        activity.doShowNetWork();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        try {
            UserAddressListResponse response;
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, content);
            if (activity.doSuccess0(baseResponse)) {
                response = JSONRest.parseAs(UserAddressListResponse.class, content);
                this.activity.onAddressListLoaded(response);
                return;
            }
            // A rejected status shows the error state; so does a parse exception, after printing.
            activity.doShowError();
        } catch (Exception e) {
            e.printStackTrace();
            activity.doShowError();
        }
    }
}
