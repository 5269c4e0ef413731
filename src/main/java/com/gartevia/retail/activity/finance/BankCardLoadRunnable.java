/*
 * Holds a FinanceActivity_ until run, then calls the static doGetBankCardTask2 with that activity.
 */
package com.gartevia.retail.activity.finance;

class BankCardLoadRunnable
  implements Runnable
{
  final FinanceActivity_ activity;
  
  BankCardLoadRunnable(FinanceActivity_ paramFinanceActivity_)
  {
    this.activity = paramFinanceActivity_;
  }
  
  public void run()
  {
    FinanceActivity_.doGetBankCardTask2(this.activity);
  }
}
