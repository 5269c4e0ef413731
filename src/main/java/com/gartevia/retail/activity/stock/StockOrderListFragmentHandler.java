/*
 * Handles one page request for the order-list fragment. onStart disables the three status tabs,
 * and onFinish re-enables them. Before the request, page 1 clears the adapter and shows the
 * loading view, while later pages show the load-more state. A reply is parsed first as
 * BaseResponse so doSuccess0 can judge it, then as StockOrderListResponse for
 * handleStockOrderListResponse. A rejected reply, a network failure or a parse error shows the
 * error view on page 1 and ends the load-more state with no more pages.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockOrderListResponse;

import org.apache.http.Header;

class StockOrderListFragmentHandler extends TextHttpResponseHandler
{

    StockOrderListFragmentHandler(StockOrderListActivity$StockOrderListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        if(fragment.page == 1)
            fragment.doShowError();
        fragment.doShowFinishMore(false);
    }

    @Override
    public void onFinish()
    {
        fragment.deliveryTab.setEnabled(true);
        fragment.payTab.setEnabled(true);
        fragment.receiveTab.setEnabled(true);
    }

    @Override
    public void onStart()
    {
        // Disabling the tabs here and enabling them again in onFinish keeps tab switches out while
        // a page is in flight.
        fragment.deliveryTab.setEnabled(false);
        fragment.payTab.setEnabled(false);
        fragment.receiveTab.setEnabled(false);
        if(fragment.page == 1)
        {
            // Page 1 is a fresh load, so old rows are dropped first; for example, page 2 keeps the
            // page-1 rows and only shows the load-more footer.
            fragment.adapter.clear();
            fragment.doShowLoading();
            return;
        } else
        {
            fragment.doShowMore();
            return;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            // The same text is parsed twice. The generic parse lets doSuccess0 check the status
            // before the list type is built.
            if(fragment.doSuccess0(baseResponse))
            {
                StockOrderListResponse listResponse = JSONRest.parseAs(StockOrderListResponse.class, responseString);
                fragment.handleStockOrderListResponse(listResponse);
            } else
            {
                if(fragment.page == 1)
                    fragment.doShowError();
                fragment.doShowFinishMore(false);
            }
            return;
        }
        catch(Exception exception)
        {
            // Parse errors are printed, then handled like a failed page.
            exception.printStackTrace();
            // Routing through onFailure gives a parse error the same page-1 error view and
            // load-more reset as a network failure.
            onFailure(statusCode, headers, responseString, exception);
        }
    }

    final StockOrderListActivity$StockOrderListFragment fragment;
}
