/*
 * Hands a stored BaseResponse to StockOrderListActivity_.superHandleBaseResponse for the activity
 * given at construction. When INFO logging is enabled for its tag, it logs an entry line with the
 * response, makes the call, then logs the elapsed milliseconds. Otherwise it makes the same call
 * with no logging.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class StockOrderListBaseTask
    implements Runnable
{
    private final BaseResponse response;

    StockOrderListBaseTask(StockOrderListActivity_ activity, BaseResponse baseResponse)
    {
        this.activity = activity;
        response = baseResponse;
    }

    @Override
    public void run()
    {
        // 4 is Log.INFO. Both branches make the same call, so disabling the log changes only the
        // output, not the behavior.
        if(Log.isLoggable("StockOrderListActivity", 4))
        {
            Log.i("StockOrderListActivity", String.format((new StringBuilder()).append("Entering [").append("void doSubmitPayOfflineTaskUI").append("(baseResponse").append(" = %s").append(")]").toString(), new Object[] {
                response
            }));
            long startTime = System.currentTimeMillis();
            try
            {
                StockOrderListActivity_.superHandleBaseResponse(activity, response);
                // The finally block still logs the exit line after this return, and also if the
                // handler throws.
                return;
            }
            finally
            {
                Log.i("StockOrderListActivity", String.format((new StringBuilder()).append("Exiting [").append("void doSubmitPayOfflineTaskUI").append("(BaseResponse)").append("], duration in ms: %d").toString(), new Object[] {
                    Long.valueOf(System.currentTimeMillis() - startTime)
                }));
            }
        } else
        {
            StockOrderListActivity_.superHandleBaseResponse(activity, response);
        }
    }

    final StockOrderListActivity_ activity;
}
