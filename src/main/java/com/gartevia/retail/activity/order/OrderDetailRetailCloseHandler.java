/*
 * Handles the HTTP reply to a close request from the retail order detail screen. onStart shows the
 * activity's progress dialog and onFinish dismisses it, so the dialog spans the request whether it
 * succeeds or fails. On success the body is parsed as a BaseResponse, and a successful reply
 * updates the screen as the comment in onSuccess describes. The server's message is toasted after
 * either outcome.
 */
package com.gartevia.retail.activity.order;

import android.annotation.SuppressLint;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.OrderDetailResponse;

import org.apache.http.Header;

class OrderDetailRetailCloseHandler
extends TextHttpResponseHandler {
    final OrderDetailRetailActivity activity;

    OrderDetailRetailCloseHandler(OrderDetailRetailActivity orderDetailRetailActivity) {
        this.activity = orderDetailRetailActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A transport failure toasts a formatted message that embeds the HTTP status code, for
        // example 500.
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
            // Status 0 counts as closed: the local status is set, the menu rebuilt, the screen
            // re-runs its action, and an event is posted.
            if (baseResponse != null && baseResponse.Success()) {
                this.activity.orderStatus = OrderDetailResponse.OrderStatus_closed;
                this.activity.invalidateOptionsMenu();
                this.activity.runAction(1);
                QGEvent.post(9);
            }
            // This runs after the success branch as well, so the server message is shown whether
            // or not the close went through.
            this.activity.showToast(baseResponse.message);
        }
        catch (Exception exception) {
            // Exceptions from parsing or from the activity calls are only printed, so the user
            // gets no toast in that case.
            exception.printStackTrace();
        }
    }
}
