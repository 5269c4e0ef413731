/*
 * Hands a stored BaseResponse to StockOrderDetailActivity_.onOrderActionResponse for the activity
 * given at construction. If INFO logging is on for its tag, the call is wrapped in an entry line
 * showing the response and an exit line with the elapsed milliseconds. Otherwise the same call
 * runs with no logging.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.app.base.BaseResponse;

class StockOrderDetailPayOfflineTask
    implements Runnable
{
    private final BaseResponse response;

    StockOrderDetailPayOfflineTask(StockOrderDetailActivity_ activity, BaseResponse baseResponse)
    {
        this.activity = activity;
        response = baseResponse;
    }

    @Override
    public void run()
    {
        // 4 is Log.INFO. The tag is 23 characters, the longest that isLoggable accepts on older
        // Android releases.
        if(Log.isLoggable("StockOrderDetailActivit", 4))
        {
            Log.i("StockOrderDetailActivit", String.format((new StringBuilder()).append("Entering [").append("void doSubmitPayOfflineTaskUI").append("(baseResponse").append(" = %s").append(")]").toString(), new Object[] {
                response
            }));
            long startTime = System.currentTimeMillis();
            try
            {
                StockOrderDetailActivity_.onOrderActionResponse(activity, response);
                // The finally block still runs after this return, so the exit line and duration
                // are logged even if the handler throws.
                return;
            }
            finally
            {
                Log.i("StockOrderDetailActivit", String.format((new StringBuilder()).append("Exiting [").append("void doSubmitPayOfflineTaskUI").append("(BaseResponse)").append("], duration in ms: %d").toString(), new Object[] {
                    Long.valueOf(System.currentTimeMillis() - startTime)
                }));
            }
        } else
        {
            StockOrderDetailActivity_.onOrderActionResponse(activity, response);
        }
    }

    final StockOrderDetailActivity_ activity;
}
