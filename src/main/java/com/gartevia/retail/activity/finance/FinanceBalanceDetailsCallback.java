/*
 * Applies a loaded balance-details response to the activity's list. A completed load hands
 * result.record_arr to the adapter and shows the finished state, and a no-data load shows the
 * empty state.
 */
package com.gartevia.retail.activity.finance;

import com.gartevia.retail.entity.response.FinanceBalanceDetaildsResponse;
import com.gartevia.retail.util.LoadStateCallback;

class FinanceBalanceDetailsCallback
    implements LoadStateCallback
{

    final FinanceBalanceDetailsActivity activity;
    private final FinanceBalanceDetaildsResponse response;

    FinanceBalanceDetailsCallback(FinanceBalanceDetailsActivity financebalancedetailsactivity, FinanceBalanceDetaildsResponse financebalancedetaildsresponse)
    {
        activity = financebalancedetailsactivity;
        response = financebalancedetaildsresponse;
    }

    @Override
    public void onComplete()
    {
        activity.adapter.setData(response.result.record_arr);
        activity.doShowFinish();
    }

    /**
     * Failure and has-more signals are ignored, so the view keeps whatever state it already shows.
     */
    @Override
    public void onFailure()
    {
    }

    @Override
    public void onHasMore(boolean flag)
    {
    }

    @Override
    public void onNoData()
    {
        activity.doShowEmpty();
    }
}
