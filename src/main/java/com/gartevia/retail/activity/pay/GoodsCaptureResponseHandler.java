/*
 * Receives the text reply of the goods lookup request and drives the scan screen through it: a
 * progress dialog on start, then the goods panel or the server's message on success, or a toast
 * with the status code on failure. The activity reference is shared by all four callbacks.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.GoodsCaptureResponse;

import org.apache.http.Header;

class GoodsCaptureResponseHandler
        extends TextHttpResponseHandler
{

    final PayGoodsCaptureActivity activity;

    GoodsCaptureResponseHandler(PayGoodsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode, Header[] header, String responseBody, Throwable t) {
        activity.showToast(String.format("网络请求失败(%d)", errorCode));
    }

    @Override
    public void onFinish() {
        // The HTTP client calls onFinish after success or failure, so the dialog closes and the
        // delayed hide-and-resume is scheduled in both cases.
        activity.dismissDialog();
        activity.hideResultAndResume();
    }

    @Override
    public void onStart() {
        activity.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] header, String responseBody) {
        try {
            // The body is parsed twice: first as the plain base reply to check success, then as
            // the full goods reply that carries the result.
            BaseResponse response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseBody);
            if (response != null && response.Success()) {
                GoodsCaptureResponse gcResponse = AxBaseResult.JSONRest.parseAs(GoodsCaptureResponse.class, responseBody);
                activity.doGetGoodsCaptureUI(gcResponse);
            } else {
                activity.showToast(response.message);
            }
        } catch (Exception e) {
            // Parse errors and errors in the branches above are only printed, so the user sees no
            // message for them.
            e.printStackTrace();
        }
    }
}
