/*
 * Response handler for a collect-retail request from the cart info screen. The activity's dialog
 * spans the request, and failures toast the status code. A success body that doSuccess0 accepts is
 * handed to onCollectRetailResult, along with the raw string, its BaseResponse and the index
 * supplied at construction.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class StockCartCollectResponseHandler extends TextHttpResponseHandler {
    /**
     * An int passed through untouched to onCollectRetailResult.
     */
    private final int index;
    final StockCartInfoActivity activity;

    StockCartCollectResponseHandler(StockCartInfoActivity stockCartInfoActivity, int i) {
        this.activity = stockCartInfoActivity;
        this.index = i;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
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
                this.activity.onCollectRetailResult(this.index, responseString, baseResponse);
            }
        } catch (Exception e) {
            // Exceptions from parsing or from the callback are printed and otherwise ignored.
            e.printStackTrace();
        }
    }
}
