/*
 * Drives the apply-record request through its lifecycle. Start clears the adapter and shows
 * loading, and a transport failure shows the network state. A successful response has its status
 * checked before the typed result reaches showApplyList.
 */
package com.gartevia.retail.activity.finance;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.FinanceBalanceApplysResponse;

import org.apache.http.Header;

class FinanceBalanceApplysResponseHandler extends TextHttpResponseHandler
{

    final FinanceBalanceApplysActivity activity;

    FinanceBalanceApplysResponseHandler(FinanceBalanceApplysActivity financebalanceapplysactivity)
    {
        activity = financebalanceapplysactivity;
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
            // then as the full type only when that check passes.
            BaseResponse baseresponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess1(baseresponse))
            {
                FinanceBalanceApplysResponse financebalanceapplysresponse = AxBaseResult.JSONRest.parseAs(FinanceBalanceApplysResponse.class, responseString);
                activity.showApplyList(financebalanceapplysresponse);
            } else
            {
                activity.doShowError();
            }
        }
        catch (Exception exception)
        {
            // Parse errors are printed and show the error state, as a rejected status does.
            exception.printStackTrace();
            // This catch also covers exceptions thrown inside showApplyList, so those end in the
            // error state too.
            activity.doShowError();
        }
    }
}
