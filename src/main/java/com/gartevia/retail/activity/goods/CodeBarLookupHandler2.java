/*
 * Handles the text HTTP response of a barcode lookup for GoodsAddActivity. A progress dialog is
 * shown on start and dismissed on finish, and a failure shows a toast formatted with the status
 * code. A success is parsed twice from the same JSON string, first as BaseResponse to check the
 * common outcome and then as the barcode result.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;

import org.apache.http.Header;

class CodeBarLookupHandler2 extends TextHttpResponseHandler {
    final GoodsAddActivity activity;

    CodeBarLookupHandler2(GoodsAddActivity goodsAddActivity) {
    	super();
        activity = goodsAddActivity;
    }

    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.showToast(String.format("\u7F51\u7EDC\u8BF7\u6C42\u5931\u8D25(%d)", new Object[] {
            Integer.valueOf(statusCode)
        }));
    }

    public void onFinish() {
        activity.dismissDialog();
    }

    public void onStart() {
        activity.showDialog();
    }

    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // Parsing as BaseResponse first lets doSuccess0 judge the outcome before the fuller
            // CodeBarResultHttpResponse parse is attempted.
            BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess0(baseResponse)) {
                CodeBarResultHttpResponse codeBarResponse = AxBaseResult.JSONRest.parseAs(CodeBarResultHttpResponse.class, responseString);
                activity.onBarCodeResult(codeBarResponse);
            } else {
                // When doSuccess0 rejects the response, the form is reset instead of filled from a
                // barcode result.
                activity.resetForm();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
