/*
 * Forwards each click on the view it is set on to the search activity's initClick, passing that
 * view along.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockOrderSearchClickListener
    implements android.view.View.OnClickListener
{

    StockOrderSearchClickListener(StockOrderSearchActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.initClick(view);
    }

    final StockOrderSearchActivity_ activity;
}
