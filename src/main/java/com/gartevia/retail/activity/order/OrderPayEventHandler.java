/*
 * Handles the HTTP reply to an order payment request for OrderMainActivity. A progress dialog is
 * shown when the request starts and dismissed when it finishes. A failure shows a toast with the
 * status code, and a successful body is checked through the activity before event 9 is posted.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;

import org.apache.http.Header;

class OrderPayEventHandler extends TextHttpResponseHandler {
    final OrderMainActivity activity;

    OrderPayEventHandler(OrderMainActivity activity) {
        super();
        this.activity = activity;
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
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse base = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // Event 9 is posted only when doSuccess0 accepts the parsed BaseResponse.
            if (activity.doSuccess0(base)) {
                QGEvent.post(9);
            }
        } catch (Exception e) {
            // Parse errors and exceptions from doSuccess0 are printed and dropped, so no event is
            // posted and no toast appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.showToast(String.format("网络请求失败(%d)", statusCode));
    }
}
