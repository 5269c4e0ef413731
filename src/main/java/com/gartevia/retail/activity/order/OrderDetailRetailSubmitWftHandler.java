/*
 * Handles the reply to a submit request and starts the WFT payment from it. onStart shows the
 * progress dialog and onFinish dismisses it, and a transport failure toasts a message carrying the
 * HTTP status code. On success the body is first parsed as a BaseResponse and judged by the
 * activity's doSuccess0. Only when that returns true is the body parsed again as a
 * PaySubmitOrderWFTResponse and passed to startWftPay. Exceptions are printed and dropped.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.apache.http.Header;

class OrderDetailRetailSubmitWftHandler
extends TextHttpResponseHandler {
    final OrderDetailRetailActivity activity;

    OrderDetailRetailSubmitWftHandler(OrderDetailRetailActivity orderDetailRetailActivity) {
        this.activity = orderDetailRetailActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.showToast(String.format("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25(%d)", statusCode));
    }

    @Override
    public void onFinish() {
        this.activity.dismissDialog();
    }

    @Override
    public void onStart() {
        this.activity.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (this.activity.doSuccess0(baseResponse)) {
                PaySubmitOrderWFTResponse paySubmitOrderWFTResponse = AxBaseResult.JSONRest.parseAs(PaySubmitOrderWFTResponse.class, responseString);
                this.activity.startWftPay(paySubmitOrderWFTResponse);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
