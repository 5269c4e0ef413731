/*
 * When the posted task executes, it runs FinanceBalanceApplysActivity_.callSuperShowSoftInput for
 * the activity it was built with.
 */
package com.gartevia.retail.activity.finance;

class FinanceBalanceApplysRefreshRunnable
  implements Runnable
{
  final FinanceBalanceApplysActivity_ activity;

  FinanceBalanceApplysRefreshRunnable(FinanceBalanceApplysActivity_ paramFinanceBalanceApplysActivity_)
  {
    this.activity = paramFinanceBalanceApplysActivity_;
  }

  @Override
  public void run()
  {
    FinanceBalanceApplysActivity_.callSuperShowSoftInput(this.activity);
  }
}
