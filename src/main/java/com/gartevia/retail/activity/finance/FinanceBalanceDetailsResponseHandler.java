/*
 * Handles the balance-details request lifecycle. Start clears the adapter and shows loading, and a
 * transport failure shows the network state. A success with an accepted status passes the typed
 * response to onDetailsLoaded.
 */
package com.gartevia.retail.activity.finance;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.FinanceBalanceDetaildsResponse;

import org.apache.http.Header;

class FinanceBalanceDetailsResponseHandler extends TextHttpResponseHandler
{

    final FinanceBalanceDetailsActivity activity;

    FinanceBalanceDetailsResponseHandler(FinanceBalanceDetailsActivity financebalancedetailsactivity)
    {
        activity = financebalancedetailsactivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
    {
        activity.doShowNetWork();
    }

    @Override
    public void onStart()
    {
        activity.adapter.clear();
        activity.doShowLoading();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString)
    {
        try
        {
            // The body is parsed twice: first as BaseResponse so doSuccess1 can judge the status,
            // then as the full details type only after that check passes.
            BaseResponse baseresponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess1(baseresponse))
            {
                FinanceBalanceDetaildsResponse financebalancedetaildsresponse = AxBaseResult.JSONRest.parseAs(FinanceBalanceDetaildsResponse.class, responseString);
                activity.onDetailsLoaded(financebalancedetaildsresponse);
            } else
            {
                activity.doShowError();
            }
        }
        catch (Exception exception)
        {
            // Parse errors are printed and show the error state, as a rejected status does.
            exception.printStackTrace();
            // Exceptions thrown from onDetailsLoaded are caught here as well, so they also end in
            // the error state.
            activity.doShowError();
        }
    }
}
