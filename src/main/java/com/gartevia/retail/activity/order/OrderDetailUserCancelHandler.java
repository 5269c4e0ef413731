/*
 * Handles the reply to an order operation request on the user order screen. onStart and onFinish
 * show and dismiss the progress dialog around the request, and a transport failure toasts a
 * message with the HTTP status code. A successful reply applies the pending operation locally,
 * rebuilds the options menu, calls requestOrderAction(1) and posts event 9. Any other reply toasts
 * the server's message, and exceptions are only printed.
 */
package com.gartevia.retail.activity.order;

import android.annotation.SuppressLint;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;

import org.apache.http.Header;

class OrderDetailUserCancelHandler
extends TextHttpResponseHandler {
    final OrderDetailUserActivity activity;

    OrderDetailUserCancelHandler(OrderDetailUserActivity orderDetailUserActivity) {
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
            // On status 0 the pending operation becomes the order status.
            if (baseResponse != null && baseResponse.Success()) {
                // orderOp must be set before the request is sent, as
                // OrderDetailUserCancelSelectionListener does, because it is copied here unchanged
                // as the new status.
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
