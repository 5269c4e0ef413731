/*
 * Applies a loaded apply-record response to the activity's list. A completed load hands
 * result.record_arr to the adapter and shows the finished state, and a no-data load shows the
 * empty state.
 */
package com.gartevia.retail.activity.finance;

import com.gartevia.retail.entity.response.FinanceBalanceApplysResponse;
import com.gartevia.retail.util.LoadStateCallback;

class FinanceBalanceApplysCallback
    implements LoadStateCallback
{

    final FinanceBalanceApplysActivity activity;
    private final FinanceBalanceApplysResponse response;

    FinanceBalanceApplysCallback(FinanceBalanceApplysActivity financebalanceapplysactivity, FinanceBalanceApplysResponse financebalanceapplysresponse)
    {
        activity = financebalanceapplysactivity;
        response = financebalanceapplysresponse;
    }

    @Override
    public void onComplete()
    {
        activity.adapter.setData(response.result.record_arr);
        activity.doShowFinish();
    }

    /**
     * Failure and has-more signals are ignored here, so the view keeps whatever state it already
     * shows.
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
