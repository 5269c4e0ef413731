/*
 * Hands a stored OrderListResponse to StockOrderSearchActivity_.superShowOrderList for the
 * activity given at construction. When INFO logging is enabled for its tag, it logs the response
 * on entry and the elapsed milliseconds on exit. Otherwise it makes the same call unlogged.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.OrderListResponse;

class StockOrderSearchResponseTask
    implements Runnable
{
    private final OrderListResponse response;

    StockOrderSearchResponseTask(StockOrderSearchActivity_ activity, OrderListResponse listResponse)
    {
        this.activity = activity;
        response = listResponse;
    }

    @Override
    public void run()
    {
        // 4 is Log.INFO. The tag is 23 characters, the limit isLoggable accepts on older Android
        // releases.
        if(Log.isLoggable("StockOrderSearchActivit", 4))
        {
            Log.i("StockOrderSearchActivit", String.format((new StringBuilder()).append("Entering [").append("void doGetGoodsListTaskUI").append("(response").append(" = %s").append(")]").toString(), new Object[] {
                response
            }));
            long startTime = System.currentTimeMillis();
            try
            {
                StockOrderSearchActivity_.superShowOrderList(activity, response);
                // The finally block still runs after this return, so the duration is logged even
                // if the call throws.
                return;
            }
            finally
            {
                Log.i("StockOrderSearchActivit", String.format((new StringBuilder()).append("Exiting [").append("void doGetGoodsListTaskUI").append("(OrderListResponse)").append("], duration in ms: %d").toString(), new Object[] {
                    Long.valueOf(System.currentTimeMillis() - startTime)
                }));
            }
        } else
        {
            StockOrderSearchActivity_.superShowOrderList(activity, response);
        }
    }

    final StockOrderSearchActivity_ activity;
}
