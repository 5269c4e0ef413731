/*
 * Handles the HTTP reply to the WFT pay request for OrderMainActivity. It shows a progress dialog
 * from start to finish and a toast with the HTTP status code on failure.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.apache.http.Header;

class OrderWftPayHandler extends TextHttpResponseHandler {
    final OrderMainActivity activity;

    OrderWftPayHandler(OrderMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.showToast(String.format("网络请求失败(%d)", statusCode));
    }

    @Override
    public void onFinish() {
        activity.dismissDialog();
    }

    @Override
    public void onStart() {
        activity.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse base = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess0(base)) {
                // The same body is parsed a second time into PaySubmitOrderWFTResponse only after
                // doSuccess0 accepts its BaseResponse view, and the result is handed to
                // onWftPayResponse.
                PaySubmitOrderWFTResponse response = AxBaseResult.JSONRest.parseAs(PaySubmitOrderWFTResponse.class, responseString);
                activity.onWftPayResponse(response);
            }
        } catch (Exception e) {
            // Any parse or callback exception is printed and swallowed, so the activity receives
            // no response.
            e.printStackTrace();
        }
    }
}
