/*
 * Forwards each click on the view it is set on to the submit activity's initClick, passing the
 * clicked view along.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockOrderSubmitSecondClickListener
    implements android.view.View.OnClickListener
{

    StockOrderSubmitSecondClickListener(StockOrderSubmitActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.initClick(view);
    }

    final StockOrderSubmitActivity_ activity;
}
