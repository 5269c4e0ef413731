package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.OrderListResponse;

import org.apache.http.Header;

/**
 * Loads one page of search results. There is no onFinish, so no dialog opens or closes around a
 * search.
 */
class StockOrderSearchHandler extends TextHttpResponseHandler
{

    StockOrderSearchHandler(StockOrderSearchActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        // page must be non-null, since unboxing null throws. Only page 1 shows the network view; a
        // later page ends the load-more state and is not counted as loaded.
        if(activity.page.intValue() == 1)
            activity.doShowNetWork();
        else
        {
            activity.page--;
            activity.doShowFinishMore(false);
        }
    }

    @Override
    public void onStart()
    {
        // Page 1 clears the old rows before loading. Later pages show the load-more state.
        if(activity.page.intValue() == 1)
        {
            activity.adapter.clear();
            activity.doShowLoading();
            return;
        } else
        {
            activity.doShowMore();
            return;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
            // When doSuccess0 is false, page 1 shows the error view and a later page ends the
            // load-more state.
            if(activity.doSuccess0(baseResponse))
            {
                OrderListResponse listResponse = JSONRest.parseAs(OrderListResponse.class, responseString);
                activity.showOrderList(listResponse);
            } else
            if(activity.page.intValue() == 1)
                activity.doShowError();
            else
                activity.doShowFinishMore(false);
            return;
        }
        catch(Exception exception)
        {
            // Parse errors are printed and handled like a failed request.
            exception.printStackTrace();
            onFailure(statusCode, headers, responseString, exception);
        }
    }

    final StockOrderSearchActivity activity;
}
