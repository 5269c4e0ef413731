package com.gartevia.retail.activity.stock;

import android.view.View;

/**
 * Passes the clicked view through, so one initClick serves every tab it is set on.
 */
class StockOrderListFragmentClickListener
    implements android.view.View.OnClickListener
{

    StockOrderListFragmentClickListener(StockOrderListActivity_$StockOrderListFragment_ fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.initClick(view);
    }

    final StockOrderListActivity_$StockOrderListFragment_ fragment;
}
