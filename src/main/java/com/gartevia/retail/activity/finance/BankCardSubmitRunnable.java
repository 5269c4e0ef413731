/*
 * Passes the BaseResponse of the bank card submission to
 * FinanceAccountDetailActivity_.onBankInfoSaved for the captured activity, and logs entry, exit
 * and elapsed time when info logging is on.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class BankCardSubmitRunnable
  implements Runnable
{
  final FinanceAccountDetailActivity_ activity;
  private final BaseResponse response;
  
  BankCardSubmitRunnable(FinanceAccountDetailActivity_ paramFinanceAccountDetailActivity_, BaseResponse paramBaseResponse)
  {
    this.activity = paramFinanceAccountDetailActivity_;
    this.response = paramBaseResponse;
  }
  
  public void run()
  {
    // Level 4 is Log.INFO; otherwise the call runs with no logging or timing. The duration is the
    // difference of two currentTimeMillis readings, so readings of 1000 and 1042 log 42 ms.
    if (Log.isLoggable("FinanceAccountDetailAct", 4)) {
      Log.i("FinanceAccountDetailAct", String.format("Entering [void doSubmitBankCardTaskUI(baseResponse = %s)]", new Object[] { this.response }));
      long l = System.currentTimeMillis();
      try
      {
        FinanceAccountDetailActivity_.onBankInfoSaved(this.activity, this.response);
      }
      finally
      {
        Log.i("FinanceAccountDetailAct", String.format("Exiting [void doSubmitBankCardTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else {
      FinanceAccountDetailActivity_.onBankInfoSaved(this.activity, this.response);
    }
  }
}
