/*
 * Calls StockOrderDetailActivity_.refreshDetail on the activity captured at construction, so the
 * refresh can be posted and run later.
 */
package com.gartevia.retail.activity.stock;

class StockOrderDetailRefreshTask
    implements Runnable
{

    StockOrderDetailRefreshTask(StockOrderDetailActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        StockOrderDetailActivity_.refreshDetail(activity);
    }

    final StockOrderDetailActivity_ activity;
}
