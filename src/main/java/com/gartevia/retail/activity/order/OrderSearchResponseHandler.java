package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.OrderListResponse;

import org.apache.http.Header;

class OrderSearchResponseHandler
    extends TextHttpResponseHandler
{

    final OrderSearchActivity activity;

    OrderSearchResponseHandler(OrderSearchActivity ordersearchactivity) {
        super();
        activity = ordersearchactivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Only a first-page failure switches to the network-error view; a later-page failure ends
        // the load-more state and is not counted as loaded.
        if (activity.page == 1) {
            activity.doShowNetWork();
        } else {
            activity.page--;
            activity.doShowFinishMore(false);
        }
    }

    @Override
    public void onStart() {
        // Page 1 clears existing results and shows full loading; later pages show the load-more
        // indicator. With no onFinish, ending these states is left to the success path.
        if (activity.page == 1) {
            activity.adapter.clear();
            activity.doShowLoading();
            return;
        } else {
            activity.doShowMore();
            return;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseresponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // When doSuccess0 rejects the response, page 1 shows the error view and a later page
            // ends the load-more state.
            if (activity.doSuccess0(baseresponse)) {
                OrderListResponse orderlistresponse = AxBaseResult.JSONRest.parseAs(OrderListResponse.class, responseString);
                // On an OrderSearchActivity_ instance this posts the result to the main looper.
                activity.onOrderListResult(orderlistresponse);
            } else if (activity.page == 1) {
                activity.doShowError();
            } else {
                activity.doShowFinishMore(false);
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
            onFailure(statusCode, headers, responseString, exception);
        }
    }
}
