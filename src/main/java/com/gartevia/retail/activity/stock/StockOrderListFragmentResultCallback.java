/*
 * Applies one StockOrderListResponse to the fragment as a LoadStateCallback. onComplete replaces
 * the adapter data with the page contents and shows the finished view, and onFailure appends those
 * contents instead. onHasMore passes its flag to doShowFinishMore, and onNoData shows the empty
 * view.
 */
package com.gartevia.retail.activity.stock;

import com.gartevia.retail.entity.response.StockOrderListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class StockOrderListFragmentResultCallback
    implements LoadStateCallback
{

    StockOrderListFragmentResultCallback(StockOrderListActivity$StockOrderListFragment fragment, StockOrderListResponse listResponse)
    {
        this.fragment = fragment;
        response = listResponse;
    }

    @Override
    public void onComplete()
    {
        // response and response.result must be non-null by this point, or this read throws.
        fragment.adapter.setData(response.result.contents);
        fragment.doShowFinish();
    }

    @Override
    public void onFailure()
    {
        fragment.adapter.add(response.result.contents);
    }

    @Override
    public void onHasMore(boolean flag)
    {
        fragment.doShowFinishMore(flag);
    }

    @Override
    public void onNoData()
    {
        fragment.doShowEmpty();
    }

    final StockOrderListActivity$StockOrderListFragment fragment;
    private final StockOrderListResponse response;
}
