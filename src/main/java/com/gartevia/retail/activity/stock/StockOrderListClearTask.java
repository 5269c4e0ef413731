/*
 * Calls StockOrderListActivity_.clearOrders on the captured activity whenever this task is run.
 */
package com.gartevia.retail.activity.stock;

class StockOrderListClearTask
    implements Runnable
{

    StockOrderListClearTask(StockOrderListActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        StockOrderListActivity_.clearOrders(activity);
    }

    final StockOrderListActivity_ activity;
}
