/*
 * Handles the reply to a payment order submission. It shows the activity's dialog on start and
 * dismisses it on finish, and toasts the status code on failure. An accepted response is parsed
 * again as PaySubmitOrderWFTResponse and passed to onPayResponse.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.apache.http.Header;

class SubmitOrderResponseHandler
    extends TextHttpResponseHandler
{

    final OrderSearchActivity activity;

    SubmitOrderResponseHandler(OrderSearchActivity ordersearchactivity) {
        super();
        activity = ordersearchactivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.showToast(String.format("\u7F51\u7EDC\u8BF7\u6C42\u5931\u8D25(%d)", new Object[] {
            Integer.valueOf(statusCode)
        }));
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
            BaseResponse baseresponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // The body is parsed twice: first as BaseResponse for the doSuccess0 check, then as
            // the full type; when the check fails, onPayResponse is never called.
            if (activity.doSuccess0(baseresponse)) {
                PaySubmitOrderWFTResponse paysubmitorderwftresponse = AxBaseResult.JSONRest.parseAs(PaySubmitOrderWFTResponse.class, responseString);
                activity.onPayResponse(paysubmitorderwftresponse);
            }
        }
        catch (Exception exception) {
            // Unlike the list handlers, an exception here does not call onFailure, so no toast
            // appears; the dialog still closes in onFinish.
            exception.printStackTrace();
        }
    }
}
