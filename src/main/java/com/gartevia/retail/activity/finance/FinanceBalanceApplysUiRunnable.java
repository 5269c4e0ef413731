/*
 * Calls the activity's callSuperShowApplyList bridge with a stored response, timing the call and
 * logging entry and exit when the tag is loggable at INFO.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.entity.response.FinanceBalanceApplysResponse;

class FinanceBalanceApplysUiRunnable
    implements Runnable
{
    final FinanceBalanceApplysActivity_ activity;
    private final FinanceBalanceApplysResponse response;

    FinanceBalanceApplysUiRunnable(FinanceBalanceApplysActivity_ financebalanceapplysactivity_, FinanceBalanceApplysResponse financebalanceapplysresponse)
    {
        activity = financebalanceapplysactivity_;
        response = financebalanceapplysresponse;
    }

    @Override
    public void run()
    {
        // 4 is Log.INFO. Both branches make the same bridge call and differ only in logging and
        // timing.
        if (Log.isLoggable("FinanceBalanceApplysAct", 4))
        {
            Log.i("FinanceBalanceApplysAct", String.format("Entering [void doGetFinanceBalanceApplysListUI(response = %s)]", new Object[] {
                response
            }));
            long l = System.currentTimeMillis();
            try
            {
                FinanceBalanceApplysActivity_.callSuperShowApplyList(activity, response);
                return;
            }
            finally
            {
                // Because this runs in finally, the exit line and its duration are logged even
                // when the call throws, and the exception still propagates.
                Log.i("FinanceBalanceApplysAct", String.format("Exiting [void doGetFinanceBalanceApplysListUI(FinanceBalanceApplysResponse)], duration in ms: %d", new Object[] {
                    Long.valueOf(System.currentTimeMillis() - l)
                }));
            }
        } else
        {
            FinanceBalanceApplysActivity_.callSuperShowApplyList(activity, response);
            return;
        }
    }
}
