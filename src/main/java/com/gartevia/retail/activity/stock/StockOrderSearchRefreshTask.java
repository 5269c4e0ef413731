/*
 * Calls StockOrderSearchActivity_.searchOrders on the captured activity whenever this task is run.
 */
package com.gartevia.retail.activity.stock;

class StockOrderSearchRefreshTask
    implements Runnable
{

    StockOrderSearchRefreshTask(StockOrderSearchActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        StockOrderSearchActivity_.searchOrders(activity);
    }

    final StockOrderSearchActivity_ activity;
}
