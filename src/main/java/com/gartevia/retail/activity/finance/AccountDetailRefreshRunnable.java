/*
 * Holds a FinanceAccountDetailActivity_ so that running this Runnable later calls the static
 * refreshAccountDetail with that same activity.
 */
package com.gartevia.retail.activity.finance;

class AccountDetailRefreshRunnable
  implements Runnable
{
  final FinanceAccountDetailActivity_ activity;
  
  AccountDetailRefreshRunnable(FinanceAccountDetailActivity_ paramFinanceAccountDetailActivity_)
  {
    this.activity = paramFinanceAccountDetailActivity_;
  }
  
  public void run()
  {
    FinanceAccountDetailActivity_.refreshAccountDetail(this.activity);
  }
}
