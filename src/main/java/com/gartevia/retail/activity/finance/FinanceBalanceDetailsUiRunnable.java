/*
 * Calls the activity's callSuperOnDetailsLoaded bridge with a stored response, timing the call and
 * logging entry and exit when the tag is loggable at INFO.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.entity.response.FinanceBalanceDetaildsResponse;

class FinanceBalanceDetailsUiRunnable
    implements Runnable
{
    final FinanceBalanceDetailsActivity_ activity;
    private final FinanceBalanceDetaildsResponse response;

    FinanceBalanceDetailsUiRunnable(FinanceBalanceDetailsActivity_ financebalancedetailsactivity_, FinanceBalanceDetaildsResponse financebalancedetaildsresponse)
    {
        activity = financebalancedetailsactivity_;
        response = financebalancedetaildsresponse;
    }

    @Override
    public void run()
    {
        // 4 is Log.INFO, and the tag is 23 characters, the longest Log.isLoggable accepts on older
        // Android releases. Both branches make the same bridge call and differ only in logging.
        if (Log.isLoggable("FinanceBalanceDetailsAc", 4))
        {
            Log.i("FinanceBalanceDetailsAc", String.format("Entering [void doGetUserAddressListUI(response = %s)]", new Object[] {
                response
            }));
            long l = System.currentTimeMillis();
            try
            {
                FinanceBalanceDetailsActivity_.callSuperOnDetailsLoaded(activity, response);
                return;
            }
            finally
            {
                // The finally block logs the exit and elapsed milliseconds even when the call
                // throws, and the exception still reaches the caller.
                Log.i("FinanceBalanceDetailsAc", String.format("Exiting [void doGetUserAddressListUI(FinanceBalanceDetaildsResponse)], duration in ms: %d", new Object[] {
                    Long.valueOf(System.currentTimeMillis() - l)
                }));
            }
        } else
        {
            FinanceBalanceDetailsActivity_.callSuperOnDetailsLoaded(activity, response);
            return;
        }
    }
}
