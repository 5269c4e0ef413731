/*
 * BackgroundExecutor task, built with an id, a delay and a serial key, that uploads the edited
 * goods. It does this by calling GoodsDetailActivity_.callSuperUploadGoods with its parameter map
 * and input stream. With INFO logging on for the tag, entry is logged with both arguments and exit
 * with the elapsed milliseconds.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import java.io.InputStream;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;

class SubmitEditGoodsTask
  extends BackgroundExecutor.Task
{
  final GoodsDetailActivity_ activity;
  private final Map paramsMap;
  private final InputStream inputStream;
  
  SubmitEditGoodsTask(GoodsDetailActivity_ activity, String id, int delay, String serial, Map paramsMap, InputStream inputStream)
  {
    // id, delay and serial are passed unchanged to BackgroundExecutor.Task, which schedules the
    // task with them.
    super(id, delay, serial);
    this.activity = activity;
    this.paramsMap = paramsMap;
    this.inputStream = inputStream;
  }
  
  @Override
  public void execute()
  {
    try
    {
      if (Log.isLoggable("GoodsDetailActivity", Log.INFO))
      {
        Log.i("GoodsDetailActivity", String.format("Entering [void doSubmitEditGoodsTask(paramsMap = %s, inputStream = %s)]", new Object[] { paramsMap, inputStream }));
        long startTime = System.currentTimeMillis();
        try
        {
          GoodsDetailActivity_.callSuperUploadGoods(activity, paramsMap, inputStream);
        }
        finally
        {
          Log.i("GoodsDetailActivity", String.format("Exiting [void doSubmitEditGoodsTask(Map<String,String>, InputStream)], duration in ms: %d", new Object[] { Long.valueOf(System.currentTimeMillis() - startTime) }));
        }
      }
      else
      {
        GoodsDetailActivity_.callSuperUploadGoods(activity, paramsMap, inputStream);
      }
    }
    catch (Throwable e)
    {
      // Any Throwable from the upload, errors included, is handed to the default uncaught
      // exception handler instead of escaping execute.
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
    }
  }
}
