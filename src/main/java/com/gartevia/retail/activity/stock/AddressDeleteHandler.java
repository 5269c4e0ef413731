/*
 * Handles the HTTP response of an address deletion for StockAddressActivity. A progress dialog
 * covers the request from onStart to onFinish. A successful body is parsed as BaseResponse and
 * handed back together with the deleted address. A failure shows a toast instead.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse.UserAddress;

import org.apache.http.Header;

class AddressDeleteHandler extends TextHttpResponseHandler {
    private final UserAddress address;
    final StockAddressActivity activity;

    AddressDeleteHandler(StockAddressActivity activity, UserAddress address) {
        super();
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void onStart() {
        activity.showDialog();
    }

    @Override
    public void onFinish() {
        activity.dismissDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String content) {
        try {
            // A parse exception is only printed, so onDeleteResult is not called and the user sees
            // no message.
            activity.onDeleteResult(JSONRest.parseAs(BaseResponse.class, content), this.address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String content, Throwable throwable) {
        // The toast text carries the HTTP status code, for example 500 for a server error.
        activity.showToast(String.format("网络请求失败(%d)", new Object[]{Integer.valueOf(statusCode)}));
    }
}
