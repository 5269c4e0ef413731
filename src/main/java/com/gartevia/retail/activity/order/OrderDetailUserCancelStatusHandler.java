/*
 * Handles the reply to an order operation request on the user order screen. onStart and onFinish
 * bracket the request with the progress dialog, and a transport failure toasts a message carrying
 * the HTTP status code. When the activity's doSuccess0 accepts the parsed BaseResponse, the
 * pending orderOp becomes orderStatus, the options menu is rebuilt, requestOrderAction(1) runs and
 * event 9 is posted. Otherwise the server's message is toasted.
 */
package com.gartevia.retail.activity.order;

import android.annotation.SuppressLint;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;

import org.apache.http.Header;

class OrderDetailUserCancelStatusHandler
extends TextHttpResponseHandler {
    final OrderDetailUserActivity activity;

    OrderDetailUserCancelStatusHandler(OrderDetailUserActivity orderDetailUserActivity) {
        this.activity = orderDetailUserActivity;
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

    @SuppressLint(value={"NewApi"})
    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // Success is decided here by the activity's doSuccess0 rather than by calling Success
            // on the response directly.
            if (this.activity.doSuccess0(baseResponse)) {
                this.activity.orderStatus = this.activity.orderOp;
                this.activity.invalidateOptionsMenu();
                this.activity.requestOrderAction(1);
                QGEvent.post(9);
            } else {
                this.activity.showToast(baseResponse.message);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
