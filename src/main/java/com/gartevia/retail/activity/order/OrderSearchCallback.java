/*
 * Applies a parsed order list response to the search activity as LoadStateCallback outcomes
 * arrive. onComplete replaces the adapter data and shows the finished state, onFailure appends the
 * rows, and onHasMore and onNoData switch the load-more and empty views.
 */
package com.gartevia.retail.activity.order;

import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class OrderSearchCallback
    implements LoadStateCallback
{

    final OrderSearchActivity activity;
    private final OrderListResponse response;

    OrderSearchCallback(OrderSearchActivity ordersearchactivity, OrderListResponse orderlistresponse) {
        super();
        activity = ordersearchactivity;
        response = orderlistresponse;
    }

    @Override
    public void onComplete() {
        activity.adapter.setData(response.result.contents);
        activity.doShowFinish();
    }

    @Override
    public void onFailure() {
        activity.adapter.add(response.result.contents);
    }

    @Override
    public void onHasMore(boolean flag) {
        activity.doShowFinishMore(flag);
    }

    @Override
    public void onNoData() {
        activity.doShowEmpty();
    }
}
