/*
 * Background task that submits goods through the activity's submitGoods, using a parameter map and
 * an input stream. It runs under the androidannotations BackgroundExecutor and logs entry, exit
 * and duration at INFO when that level is enabled. Any Throwable is passed to the default uncaught
 * exception handler.
 */
package com.gartevia.retail.activity.goods;

import android.util.Log;

import java.io.InputStream;
import java.util.Map;

class SubmitGoodsTask extends org.androidannotations.api.BackgroundExecutor.Task
{
	final GoodsAddActivity_ activity;
	private final Map params;
	private final InputStream inputStream;
	
	SubmitGoodsTask(GoodsAddActivity_ goodsAddActivity, String id, int delay, String serial, 
			Map paramsMap, InputStream stream)
	{
		// id, delay and serial are passed unchanged to the BackgroundExecutor.Task base.
		super(id, delay, serial);
		activity = goodsAddActivity;
		params = paramsMap;
		inputStream = stream;
	}

	public void execute()
	{
		try
		{
			if (Log.isLoggable("GoodsAddActivity", 4))
			{
				Log.i("GoodsAddActivity", String.format("Entering [void doSubmitAddGoodsTask(paramsMap = %s, inputStream = %s)]", new Object[] {
					params, inputStream
				}));
				long startTime = System.currentTimeMillis();
				try
				{
					activity.submitGoods(params, inputStream);
				}
				finally
				{
					// The exit log is in finally, so a failing submit still records its duration
					// before the catch below receives the error.
					Log.i("GoodsAddActivity", String.format("Exiting [void doSubmitAddGoodsTask(Map<String,String>, InputStream)], duration in ms: %d", new Object[] {
						Long.valueOf(System.currentTimeMillis() - startTime)
					}));
				}
			} else
			{
				activity.submitGoods(params, inputStream);
			}
		}
		catch (Throwable throwable)
		{
			// Errors are routed to the default uncaught handler instead of being lost on the
			// executor thread.
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
		}
	}
}
