/*
 * Runnable carrying a RetailInfoTypeUnitResponse, which it delivers to
 * GoodsDetailActivity_.callSuperOnTypeUnitLoaded. With INFO logging on for the tag, the call is
 * wrapped in entry and exit log lines: the entry shows the response, and the exit gives the
 * elapsed milliseconds even if the call throws.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;

class UnitTypeUiRunnable
  implements Runnable
{
  final GoodsDetailActivity_ activity;
  private final RetailInfoTypeUnitResponse response;
  
  UnitTypeUiRunnable(GoodsDetailActivity_ activity, RetailInfoTypeUnitResponse response)
  {
    this.activity = activity;
    this.response = response;
  }
  
  @Override
  public void run()
  {
    if (Log.isLoggable("GoodsDetailActivity", Log.INFO))
    {
      Log.i("GoodsDetailActivity", String.format("Entering [void doGetDanweiTypeUI(response = %s)]", new Object[] { response }));
      long startTime = System.currentTimeMillis();
      try
      {
        GoodsDetailActivity_.callSuperOnTypeUnitLoaded(activity, response);
      }
      finally
      {
        Log.i("GoodsDetailActivity", String.format("Exiting [void doGetDanweiTypeUI(RetailInfoTypeUnitResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTime) }));
      }
    }
    else
    {
      GoodsDetailActivity_.callSuperOnTypeUnitLoaded(activity, response);
    }
  }
}
