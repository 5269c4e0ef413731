/*
 * Holds a FinanceActivity_ and, when run, calls the static refreshFinanceData with it, so anything
 * that accepts a Runnable can trigger the refresh.
 */
package com.gartevia.retail.activity.finance;

class FinanceDataRefreshRunnable
  implements Runnable
{
  final FinanceActivity_ activity;
  
  FinanceDataRefreshRunnable(FinanceActivity_ paramFinanceActivity_)
  {
    this.activity = paramFinanceActivity_;
  }
  
  public void run()
  {
    FinanceActivity_.refreshFinanceData(this.activity);
  }
}
