/*
 * Runnable carrying a CodeBarResultHttpResponse, which it hands to
 * GoodsDetailActivity_.callSuperOnBarCodeResult for its activity. With INFO logging enabled for
 * the tag, the call is wrapped in entry and exit log lines, and the entry line includes the
 * response's string form.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;

class CodebarInfoUiRunnable
  implements Runnable
{
  final GoodsDetailActivity_ activity;
  /**
   * Captured at construction, so the result delivered by run is the one given when the runnable
   * was built.
   */
  private final CodeBarResultHttpResponse response;
  
  CodebarInfoUiRunnable(GoodsDetailActivity_ activity, CodeBarResultHttpResponse response)
  {
    this.activity = activity;
    this.response = response;
  }
  
  @Override
  public void run()
  {
    if (Log.isLoggable("GoodsDetailActivity", Log.INFO))
    {
      Log.i("GoodsDetailActivity", String.format("Entering [void doGetCodebarInfoTaskUI(response = %s)]", new Object[] { response }));
      long startTime = System.currentTimeMillis();
      try
      {
        // Both branches make the same call; only the logging around it differs.
        GoodsDetailActivity_.callSuperOnBarCodeResult(activity, response);
      }
      finally
      {
        Log.i("GoodsDetailActivity", String.format("Exiting [void doGetCodebarInfoTaskUI(CodeBarResultHttpResponse)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTime) }));
      }
    }
    else
    {
      GoodsDetailActivity_.callSuperOnBarCodeResult(activity, response);
    }
  }
}
