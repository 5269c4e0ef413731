/*
 * Handles the HTTP text response that loads goods types and units for GoodsAddActivity. A failure
 * shows a toast carrying the status code. A success is first parsed as BaseResponse so doSuccess0
 * can check it, and only then reparsed as RetailInfoTypeUnitResponse and passed to
 * onTypeUnitResult.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;

import org.apache.http.Header;

/**
 * It overrides neither onStart nor onFinish, so this request shows no progress dialog.
 */
class RetailUnitTypeHandler extends TextHttpResponseHandler {
    final GoodsAddActivity activity;

    RetailUnitTypeHandler(GoodsAddActivity goodsAddActivity) {
        super();
        activity = goodsAddActivity;
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.showToast(String.format("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25(%d)", new Object[] {
            Integer.valueOf(statusCode)
        }));
    }

    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // If doSuccess0 rejects the response, nothing further happens here; unlike the barcode
            // handler, the form is not reset.
            if (activity.doSuccess0(baseResponse)) {
                RetailInfoTypeUnitResponse typeUnitResponse = AxBaseResult.JSONRest.parseAs(RetailInfoTypeUnitResponse.class, responseString);
                activity.onTypeUnitResult(typeUnitResponse);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
