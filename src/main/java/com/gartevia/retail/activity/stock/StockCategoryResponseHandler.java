/*
 * Fetches categories for StockCategoryActivity. The dialog spans the request, and a failure toasts
 * the status code. A success body is parsed as CategoryResponse and passed to showCategories.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.entity.response.CategoryResponse;

import org.apache.http.Header;

class StockCategoryResponseHandler extends TextHttpResponseHandler {
    final StockCategoryActivity activity;

    StockCategoryResponseHandler(StockCategoryActivity stockCategoryActivity) {
        this.activity = stockCategoryActivity;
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
            // No BaseResponse or doSuccess0 step comes first, so any body that parses reaches
            // showCategories; a body that fails to parse is printed and dropped.
            this.activity.showCategories(JSONRest.parseAs(CategoryResponse.class, responseString));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
