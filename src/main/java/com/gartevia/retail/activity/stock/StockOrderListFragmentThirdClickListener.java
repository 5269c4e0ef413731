package com.gartevia.retail.activity.stock;

import android.view.View;

/**
 * Passes the clicked view through, so one initClick serves every tab it is set on.
 */
class StockOrderListFragmentThirdClickListener
    implements android.view.View.OnClickListener
{

    StockOrderListFragmentThirdClickListener(StockOrderListActivity_$StockOrderListFragment_ fragment)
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
