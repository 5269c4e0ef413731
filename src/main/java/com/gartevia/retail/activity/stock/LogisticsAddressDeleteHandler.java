/*
 * Handles the HTTP response to a request from the address edit screen. A transport failure toasts
 * the status code. A success body is parsed as a BaseResponse and passed to the activity's
 * onSaveResult, and any parse exception is only printed. It overrides neither onStart nor
 * onFinish, so the progress dialog is not touched.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class LogisticsAddressDeleteHandler
    extends TextHttpResponseHandler
{

    final StockAddressEditActivity activity;

    LogisticsAddressDeleteHandler(StockAddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Only the numeric status goes into the message; the body and throwable are dropped.
        activity.showToast(String.format("网络请求失败(%d)", statusCode));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // No status check is made here. Every parsed response is passed to
            // onSaveResult, which toasts and closes on status 0.
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            activity.onSaveResult(baseResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
