/*
 * Handles the text HTTP response of FinanceActivity's bank card request and drives its loading
 * indicators and balance label. onStart shows a dialog unless pull-to-refresh is already spinning,
 * and sets the balance to a placeholder. onSuccess parses the body first as a BaseResponse for the
 * status check and then as a RetailBankResponse. onFinish clears both indicators after success or
 * failure.
 */
package com.gartevia.retail.activity.finance;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.RetailBankResponse;

import org.apache.http.Header;

class BankCardResponseHandler
  extends TextHttpResponseHandler
{
  final FinanceActivity activity;
  
  BankCardResponseHandler(FinanceActivity paramFinanceActivity)
  {
    this.activity = paramFinanceActivity;
  }
  
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
  {
    // Shows a toast that includes the HTTP status code.
    this.activity.showToast(String.format("网络请求失败(%d)", new Object[] { Integer.valueOf(statusCode) }));
  }
  
  public void onFinish()
  {
    this.activity.refreshLayout.setRefreshing(false);
    this.activity.dismissDialog();
  }
  
  public void onStart()
  {
    if (!this.activity.refreshLayout.isRefreshing()) {
      this.activity.showDialog();
    }
    this.activity.balanceText.setText("--.--");
  }
  
  public void onSuccess(int statusCode, Header[] headers, String responseString)
  {
    try
    {
      BaseResponse localBaseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
      // The typed parse runs only when doSuccess1 accepts the base response. A parse exception is
      // printed and swallowed, so the balance keeps its placeholder.
      if (this.activity.doSuccess1(localBaseResponse))
      {
        RetailBankResponse localRetailBankResponse = AxBaseResult.JSONRest.parseAs(RetailBankResponse.class, responseString);
        this.activity.handleBankInfo(localRetailBankResponse);
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
