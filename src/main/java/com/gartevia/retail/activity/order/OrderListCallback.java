/*
 * Applies a parsed order list response to the order list fragment as LoadStateCallback reports
 * each outcome, either replacing or appending the adapter rows and switching the fragment between
 * its finished, load-more and empty views.
 */
package com.gartevia.retail.activity.order;

import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class OrderListCallback
    implements LoadStateCallback
{

    final OrderMainActivity$OrderListFragment fragment;
    private final OrderListResponse response;

    OrderListCallback(OrderMainActivity$OrderListFragment orderlistfragment, OrderListResponse orderlistresponse) {
        super();
        fragment = orderlistfragment;
        response = orderlistresponse;
    }

    @Override
    public void onComplete() {
        // Replaces the adapter contents with this response's rows rather than appending them, then
        // shows the finished state.
        fragment.adapter.setData(response.result.contents);
        fragment.doShowFinish();
    }

    @Override
    public void onFailure() {
        // Appends the rows to the existing adapter data and leaves the view state unchanged.
        fragment.adapter.add(response.result.contents);
    }

    @Override
    public void onHasMore(boolean flag) {
        fragment.doShowFinishMore(flag);
    }

    @Override
    public void onNoData() {
        fragment.doShowEmpty();
    }
}
