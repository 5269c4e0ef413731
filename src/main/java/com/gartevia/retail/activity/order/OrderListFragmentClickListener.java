/*
 * Forwards each click on the view it is attached to to the fragment's onTabClick, passing the
 * clicked view so that a single method handles every tab.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderListFragmentClickListener
    implements android.view.View.OnClickListener
{

    final OrderMainActivity_$OrderListFragment_ fragment;

    OrderListFragmentClickListener(OrderMainActivity_$OrderListFragment_ orderlistfragment_) {
        super();
        fragment = orderlistfragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onTabClick(view);
    }
}
