/*
 * When the posted task executes, it runs FinanceBalanceDetailsActivity_.callSuperShowSoftInput for
 * the activity it was built with.
 */
package com.gartevia.retail.activity.finance;

class FinanceBalanceDetailsRefreshRunnable
    implements Runnable
{

    final FinanceBalanceDetailsActivity_ activity;

    FinanceBalanceDetailsRefreshRunnable(FinanceBalanceDetailsActivity_ financebalancedetailsactivity_)
    {
        activity = financebalancedetailsactivity_;
    }

    @Override
    public void run()
    {
        FinanceBalanceDetailsActivity_.callSuperShowSoftInput(activity);
    }
}
