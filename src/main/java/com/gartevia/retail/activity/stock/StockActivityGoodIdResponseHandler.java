/*
 * Handles the HTTP response for a single-good lookup on behalf of a StockActivity. onStart shows
 * the activity's dialog, and onFinish hides it once the request ends either way. A failure toasts
 * the status code. A success body is parsed twice: first as BaseResponse so doSuccess0 can judge
 * its status, then, if accepted, as StockGoodIdGetGoodResponse for showGoodsDetail.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockGoodIdGetGoodResponse;

import org.apache.http.Header;

class StockActivityGoodIdResponseHandler extends TextHttpResponseHandler {
    final StockActivity activity;

    StockActivityGoodIdResponseHandler(StockActivity stockActivity) {
        this.activity = stockActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // With statusCode 500 the toast reads 网络请求失败(500).
        this.activity.showToast(String.format("网络请求失败(%d)", new Object[]{Integer.valueOf(statusCode)}));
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
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if (this.activity.doSuccess0(baseResponse)) {
                this.activity.showGoodsDetail(JSONRest.parseAs(StockGoodIdGetGoodResponse.class, responseString));
            }
        } catch (Exception e) {
            // Parse or display errors are printed and swallowed, so the user sees nothing beyond
            // the dialog closing in onFinish.
            e.printStackTrace();
        }
    }
}
