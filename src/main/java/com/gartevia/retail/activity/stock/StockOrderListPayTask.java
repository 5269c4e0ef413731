/*
 * Hands a stored PaySubmitOrderWFTResponse to StockOrderListActivity_.superHandlePaySubmitResponse
 * for the activity given at construction. When INFO logging is enabled for its tag, the call is
 * bracketed by an entry line showing the response and an exit line with the elapsed milliseconds.
 * Otherwise it runs unlogged.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

class StockOrderListPayTask
    implements Runnable
{
    private final PaySubmitOrderWFTResponse response;

    StockOrderListPayTask(StockOrderListActivity_ activity, PaySubmitOrderWFTResponse payResponse)
    {
        this.activity = activity;
        response = payResponse;
    }

    @Override
    public void run()
    {
        // 4 is Log.INFO. The tag is 22 characters, within the 23-character limit isLoggable
        // enforces on older Android releases.
        if(Log.isLoggable("StockOrderListActivity", 4))
        {
            Log.i("StockOrderListActivity", String.format((new StringBuilder()).append("Entering [").append("void doSubmitOrderGetPayTaskUI").append("(response").append(" = %s").append(")]").toString(), new Object[] {
                response
            }));
            long startTime = System.currentTimeMillis();
            try
            {
                StockOrderListActivity_.superHandlePaySubmitResponse(activity, response);
                // The finally block still logs the exit line after this return, and also if the
                // handler throws.
                return;
            }
            finally
            {
                Log.i("StockOrderListActivity", String.format((new StringBuilder()).append("Exiting [").append("void doSubmitOrderGetPayTaskUI").append("(PaySubmitOrderWFTResponse)").append("], duration in ms: %d").toString(), new Object[] {
                    Long.valueOf(System.currentTimeMillis() - startTime)
                }));
            }
        } else
        {
            StockOrderListActivity_.superHandlePaySubmitResponse(activity, response);
        }
    }

    final StockOrderListActivity_ activity;
}
