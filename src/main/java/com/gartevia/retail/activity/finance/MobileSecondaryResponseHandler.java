/*
 * Handles the mobile screen's second request type with the same pattern as the other handlers: a
 * dialog from start to finish and a status-code toast on failure. A parsed BaseResponse reaches
 * onAutoWithdrawSet only when doSuccess1 accepts it.
 */
package com.gartevia.retail.activity.finance;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class MobileSecondaryResponseHandler extends TextHttpResponseHandler {
    final FinanceMobileActivity activity;

    MobileSecondaryResponseHandler(FinanceMobileActivity activity) {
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
            BaseResponse result = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // The gate here is doSuccess1, not the doSuccess0 used by the primary handler.
            if (activity.doSuccess1(result)) {
                activity.onAutoWithdrawSet(result);
            }
        } catch (Exception e) {
            // A body that fails to parse is printed and dropped, and onFinish still closes the
            // dialog.
            e.printStackTrace();
        }
    }
}
