/*
 * Hands a stored StockOrderListResponse to the fragment's superHandleStockOrderListResponse for
 * the fragment given at construction. When INFO logging is enabled for its tag, it logs the
 * response on entry and the elapsed milliseconds on exit. Otherwise it makes the same call
 * directly.
 */
package com.gartevia.retail.activity.stock;

import android.util.Log;

import com.gartevia.retail.entity.response.StockOrderListResponse;

class StockOrderListFragmentResponseTask
    implements Runnable
{
    private final StockOrderListResponse response;

    StockOrderListFragmentResponseTask(StockOrderListActivity_$StockOrderListFragment_ fragment, StockOrderListResponse listResponse)
    {
        this.fragment = fragment;
        response = listResponse;
    }

    @Override
    public void run()
    {
        // 4 is Log.INFO. The logged path and the plain path call the same method with the same
        // arguments.
        if(Log.isLoggable("StockOrderListFragment", 4))
        {
            Log.i("StockOrderListFragment", String.format((new StringBuilder()).append("Entering [").append("void doGetStockOrdeListUI").append("(response").append(" = %s").append(")]").toString(), new Object[] {
                response
            }));
            long startTime = System.currentTimeMillis();
            try
            {
                StockOrderListActivity_$StockOrderListFragment_.superHandleStockOrderListResponse(fragment, response);
                // The finally block still runs after this return, so the duration is logged even
                // when the handler throws.
                return;
            }
            finally
            {
                Log.i("StockOrderListFragment", String.format((new StringBuilder()).append("Exiting [").append("void doGetStockOrdeListUI").append("(StockOrderListResponse)").append("], duration in ms: %d").toString(), new Object[] {
                    Long.valueOf(System.currentTimeMillis() - startTime)
                }));
            }
        } else
        {
            StockOrderListActivity_$StockOrderListFragment_.superHandleStockOrderListResponse(fragment, response);
        }
    }

    final StockOrderListActivity_$StockOrderListFragment_ fragment;
}
