/*
 * Handles the mobile screen's first request type. A progress dialog is shown from onStart until
 * onFinish, and a failure shows a toast with the status code. A successful body is parsed as a
 * BaseResponse and passed to onYzmSent only when doSuccess0 returns true.
 */
package com.gartevia.retail.activity.finance;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class MobilePrimaryResponseHandler extends TextHttpResponseHandler {
    final FinanceMobileActivity activity;

    MobilePrimaryResponseHandler(FinanceMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // For example, a 503 reply shows 网络请求失败(503).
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
            BaseResponse result = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess0(result)) {
                activity.onYzmSent(result);
            }
        } catch (Exception e) {
            // A parse failure is printed and ignored, so no callback runs, but the dialog still
            // closes in onFinish.
            e.printStackTrace();
        }
    }
}
