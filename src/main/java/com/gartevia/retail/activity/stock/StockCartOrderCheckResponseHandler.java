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
    public void onFailure(int i, Header[] headerArr, String str, Throwable th) {
        this.activity.showToast(String.format("网络请求失败(%d)", new Object[]{Integer.valueOf(i)}));
    }

    @Override
    public void onFinish() {
        // onFinish runs after success and failure alike, so the screen is left in both cases. On
        // success this happens after onCheckOrderResult.
        this.activity.dismissDialog();
        this.activity.onBackPressed();
    }

    @Override
    public void onStart() {
        this.activity.showDialog();
    }

    @Override
    public void onSuccess(int i, Header[] headerArr, String str) {
        try {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, str);
            // The body is parsed twice: once as BaseResponse for the status check, then as
            // StockOrderCheckResponse. Parse errors are only printed.
            if (this.activity.doSuccess0(baseResponse)) {
                this.activity.onCheckOrderResult(JSONRest.parseAs(StockOrderCheckResponse.class, str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
