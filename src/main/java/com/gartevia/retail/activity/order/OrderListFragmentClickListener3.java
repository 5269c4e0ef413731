/*
 * Sends clicks on its view to the fragment's onTabClick with the clicked view, so this tab is
 * handled by the same method as the others.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderListFragmentClickListener3
    implements android.view.View.OnClickListener
{

    final OrderMainActivity_$OrderListFragment_ fragment;

    OrderListFragmentClickListener3(OrderMainActivity_$OrderListFragment_ orderlistfragment_) {
        super();
        fragment = orderlistfragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onTabClick(view);
    }
}
