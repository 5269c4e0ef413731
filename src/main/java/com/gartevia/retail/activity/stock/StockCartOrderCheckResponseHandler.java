/*
 * Response handler for checking a stock cart order. The activity's dialog is shown on start, and a
 * failure toasts the status code. A successful body is parsed as BaseResponse for doSuccess0 and,
 * if accepted, reparsed as StockOrderCheckResponse for onCheckOrderResult.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockOrderCheckResponse;

import org.apache.http.Header;

class StockCartOrderCheckResponseHandler extends TextHttpResponseHandler {
    final StockCartInfoActivity activity;

    StockCartOrderCheckResponseHandler(StockCartInfoActivity stockCartInfoActivity) {
        this.activity = stockCartInfoActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.showToast(String.format("网络请求失败(%d)", new Object[]{Integer.valueOf(statusCode)}));
    }

    @Override
    public void onFinish() {
        this.activity.dismissDialog();
        // This runs after both success and failure, so the activity is backed out whatever the
        // outcome; the dialog is dismissed first.
        this.activity.onBackPressed();
    }

    @Override
    public void onStart() {
        this.activity.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if (this.activity.doSuccess0(baseResponse)) {
                this.activity.onCheckOrderResult(JSONRest.parseAs(StockOrderCheckResponse.class, responseString));
            }
        } catch (Exception e) {
            // A parse error is printed, and onFinish still navigates back afterwards.
            e.printStackTrace();
        }
    }
}
