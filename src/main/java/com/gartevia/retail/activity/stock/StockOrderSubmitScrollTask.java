/*
 * Scrolls the submit activity's scrollView all the way to the top each time it is run.
 */
package com.gartevia.retail.activity.stock;

class StockOrderSubmitScrollTask
    implements Runnable
{

    StockOrderSubmitScrollTask(StockOrderSubmitActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // 33 is View.FOCUS_UP: scroll back to the top
        activity.scrollView.fullScroll(33);
    }

    final StockOrderSubmitActivity activity;
}
