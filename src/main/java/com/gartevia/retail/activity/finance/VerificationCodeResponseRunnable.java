/*
 * Passes the BaseResponse of the verification code request to
 * FinanceAccountDetailActivity_.onVerifyCodeSent for the captured activity, and times and logs the
 * call when info logging is on.
 */
package com.gartevia.retail.activity.finance;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class VerificationCodeResponseRunnable
  implements Runnable
{
  final FinanceAccountDetailActivity_ activity;
  private final BaseResponse response;
  
  VerificationCodeResponseRunnable(FinanceAccountDetailActivity_ paramFinanceAccountDetailActivity_, BaseResponse paramBaseResponse)
  {
    this.activity = paramFinanceAccountDetailActivity_;
    this.response = paramBaseResponse;
  }
  
  public void run()
  {
    // Both branches make the same call. The logged branch adds an entry line with the response's
    // string form and, through finally, an exit line with the elapsed milliseconds even if the
    // callback throws.
    if (Log.isLoggable("FinanceAccountDetailAct", 4)) {
      Log.i("FinanceAccountDetailAct", String.format("Entering [void doGetYZMTaskUI(baseResponse = %s)]", new Object[] { this.response }));
      long l = System.currentTimeMillis();
      try
      {
        FinanceAccountDetailActivity_.onVerifyCodeSent(this.activity, this.response);
      }
      finally
      {
        Log.i("FinanceAccountDetailAct", String.format("Exiting [void doGetYZMTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - l) }));
      }
    } else {
      FinanceAccountDetailActivity_.onVerifyCodeSent(this.activity, this.response);
    }
  }
}
