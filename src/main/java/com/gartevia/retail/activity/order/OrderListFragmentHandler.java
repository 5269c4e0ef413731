/*
 * Drives one order list page request for the fragment through the async HTTP lifecycle, keyed on
 * fragment.page. onStart locks the three status tabs and shows either a first-page loading view or
 * a load-more view. onSuccess checks the body as a BaseResponse through doSuccess0 before parsing
 * it fully as an OrderListResponse. onFinish unlocks the tabs and posts event 22, and parse
 * exceptions are handled through onFailure.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.OrderListResponse;

import org.apache.http.Header;

class OrderListFragmentHandler
    extends TextHttpResponseHandler
{

    final OrderMainActivity$OrderListFragment fragment;

    OrderListFragmentHandler(OrderMainActivity$OrderListFragment orderlistfragment) {
        super();
        fragment = orderlistfragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // On page 1 the error view is shown; on a later page the counter is decremented, so a page
        // that failed is not counted as loaded, and the load-more state ends.
        if (fragment.page == 1) {
            fragment.doShowError();
        } else {
            fragment.page--;
            fragment.doShowFinishMore(false);
        }
    }

    @Override
    public void onFinish() {
        QGEvent.post(22, false);
        // The library calls onFinish after both success and failure, so the tabs are re-enabled on
        // either outcome.
        fragment.waitDeliveryTab.setEnabled(true);
        fragment.waitPayTab.setEnabled(true);
        fragment.deliveredTab.setEnabled(true);
    }

    @Override
    public void onStart() {
        // Tabs stay disabled while the request is in flight, so they cannot be clicked until
        // onFinish.
        fragment.waitDeliveryTab.setEnabled(false);
        fragment.waitPayTab.setEnabled(false);
        fragment.deliveredTab.setEnabled(false);
        if (fragment.page == 1) {
            // A first page clears the old rows before loading, while a later page keeps them and
            // shows the load-more state instead.
            fragment.adapter.clear();
            fragment.doShowLoading();
            return;
        } else {
            fragment.doShowMore();
            return;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseresponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            // When doSuccess0 rejects the response, page 1 shows the error view and a later page
            // ends the load-more state; unlike onFailure, this path does not decrement page.
            if (fragment.doSuccess0(baseresponse)) {
                OrderListResponse orderlistresponse = AxBaseResult.JSONRest.parseAs(OrderListResponse.class, responseString);
                fragment.onOrderListResponse(orderlistresponse);
            } else
            if (fragment.page == 1) {
                fragment.doShowError();
            } else {
                fragment.doShowFinishMore(false);
            }
        }
        catch (Exception exception) {
            // A parse error is printed and handled like a failed request.
            exception.printStackTrace();
            onFailure(statusCode, headers, responseString, exception);
        }
    }
}
