/*
 * Passes a RetailBankResponse to FinanceActivity_.onBankCardLoaded for the captured activity, and
 * logs the call when info logging is on.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.entity.response.RetailBankResponse;

class BankCardResponseRunnable
  implements Runnable
{
  final FinanceActivity_ activity;
  private final RetailBankResponse response;
  
  BankCardResponseRunnable(FinanceActivity_ paramFinanceActivity_, RetailBankResponse paramRetailBankResponse)
  {
    this.activity = paramFinanceActivity_;
    this.response = paramRetailBankResponse;
  }
  
  public void run()
  {
    // Level 4 is Log.INFO. Only when this tag is loggable does the call get entry and exit lines
    // and a duration. The finally block logs the exit even if onBankCardLoaded throws.
    if (Log.isLoggable("FinanceActivity", 4)) {
      Log.i("FinanceActivity", String.format("Entering [void doGetBankCardTaskUI(response = %s)]", new Object[] { this.response }));
      long l = System.currentTimeMillis();
      try
      {
        FinanceActivity_.onBankCardLoaded(this.activity, this.response);
      }
      finally
      {
        Log.i("FinanceActivity", String.format("Exiting [void doGetBankCardTaskUI(RetailBankResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else {
      FinanceActivity_.onBankCardLoaded(this.activity, this.response);
    }
  }
}
