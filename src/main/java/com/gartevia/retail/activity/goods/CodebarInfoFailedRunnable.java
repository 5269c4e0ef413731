/*
 * Runnable that calls GoodsDetailActivity_.callSuperResetForm on the activity it was built with.
 * When INFO logging is on for the tag, the call is wrapped in entry and exit log lines that report
 * the elapsed milliseconds.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

class CodebarInfoFailedRunnable
  implements Runnable
{
  final GoodsDetailActivity_ activity;
  
  CodebarInfoFailedRunnable(GoodsDetailActivity_ activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    if (Log.isLoggable("GoodsDetailActivity", Log.INFO))
    {
      Log.i("GoodsDetailActivity", "Entering [void doGetCodebarInfoTaskFailed()]");
      long startTime = System.currentTimeMillis();
      try
      {
        GoodsDetailActivity_.callSuperResetForm(activity);
      }
      finally
      {
        // Kept in a finally block so the exit line and duration are logged even when the reset
        // throws.
        Log.i("GoodsDetailActivity", String.format("Exiting [void doGetCodebarInfoTaskFailed()], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTime) }));
      }
    }
    else
    {
      GoodsDetailActivity_.callSuperResetForm(activity);
    }
  }
}
