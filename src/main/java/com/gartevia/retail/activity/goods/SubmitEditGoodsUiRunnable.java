/*
 * Runnable carrying a BaseResponse, which it passes to GoodsDetailActivity_.callSuperOnSaveResult.
 * When INFO logging is enabled for the tag, entry is logged with the response's string form and
 * exit with the elapsed milliseconds. The exit line sits in a finally block, so it appears even if
 * the call throws.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class SubmitEditGoodsUiRunnable
  implements Runnable
{
  final GoodsDetailActivity_ activity;
  private final BaseResponse baseResponse;
  
  SubmitEditGoodsUiRunnable(GoodsDetailActivity_ activity, BaseResponse baseResponse)
  {
    this.activity = activity;
    this.baseResponse = baseResponse;
  }
  
  @Override
  public void run()
  {
    if (Log.isLoggable("GoodsDetailActivity", Log.INFO))
    {
      Log.i("GoodsDetailActivity", String.format("Entering [void doSubmitEditGoodsTaskUI(baseResponse = %s)]", new Object[] { baseResponse }));
      long startTime = System.currentTimeMillis();
      try
      {
        GoodsDetailActivity_.callSuperOnSaveResult(activity, baseResponse);
      }
      finally
      {
        Log.i("GoodsDetailActivity", String.format("Exiting [void doSubmitEditGoodsTaskUI(BaseResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTime) }));
      }
    }
    else
    {
      GoodsDetailActivity_.callSuperOnSaveResult(activity, baseResponse);
    }
  }
}
