/*
 * Handles the HTTP response that loads stock and dealer info into StockActivity. onStart shows the
 * progress dialog with a loading message and empties the recommendation container. onFinish
 * dismisses the dialog and stops the pull-to-refresh spinner. On success the body must pass
 * doSuccess1 before being parsed as StockResponse and passed to handleStockResponse. Parse
 * exceptions are printed, and onFinish still resets the UI.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockResponse;

import org.apache.http.Header;

class StockInfoResponseHandler
    extends TextHttpResponseHandler
{

    final StockActivity activity;

    StockInfoResponseHandler(final StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.showToast(String.format("网络请求失败(%d)", statusCode));
    }

    @Override
    public void onFinish() {
        // The refresh spinner is stopped here rather than on success, so it stops after failures
        // and exceptions too.
        activity.dismissDialog();
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onStart() {
        // Checked first, so a refresh while the dialog is already up only changes its message
        // instead of showing it again.
        if (!activity.mProgressDialog.isShowing()) {
            activity.mProgressDialog.show();
        }
        activity.mProgressDialog.setMessage("正在获取经销商信息");
        // The count c is read once and index 0 is removed c times, which empties the container;
        // for example 3 children gives three removals of the first child.
        for (int i=0,c=activity.recommendContainer.getChildCount(); i<c; i++) {
            activity.recommendContainer.removeViewAt(0);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess1(baseResponse)) {
                StockResponse stockResponse = JSONRest.parseAs(StockResponse.class, responseString);
                activity.handleStockResponse(stockResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
