/*
 * Applies one OrderListResponse to the search activity as a LoadStateCallback. onComplete replaces
 * the adapter data and shows the finished view, and onFailure appends the page contents. onHasMore
 * forwards its flag to doShowFinishMore, and onNoData shows the empty view.
 */
package com.gartevia.retail.activity.stock;

import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class StockOrderSearchResultCallback
    implements LoadStateCallback
{

    StockOrderSearchResultCallback(StockOrderSearchActivity activity, OrderListResponse listResponse)
    {
        this.activity = activity;
        response = listResponse;
    }

    @Override
    public void onComplete()
    {
        // response.result must be non-null here, or this read throws.
        activity.adapter.setData(response.result.contents);
        activity.doShowFinish();
    }

    @Override
    public void onFailure()
    {
        activity.adapter.add(response.result.contents);
    }

    @Override
    public void onHasMore(boolean flag)
    {
        activity.doShowFinishMore(flag);
    }

    @Override
    public void onNoData()
    {
        activity.doShowEmpty();
    }

    final StockOrderSearchActivity activity;
    private final OrderListResponse response;
}
