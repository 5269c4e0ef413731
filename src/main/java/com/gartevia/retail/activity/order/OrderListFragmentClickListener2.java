/*
 * Passes every click on its view straight to the fragment's onTabClick along with that view, the
 * same route the other tab listeners use.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

class OrderListFragmentClickListener2
    implements android.view.View.OnClickListener
{

    final OrderMainActivity_$OrderListFragment_ fragment;

    OrderListFragmentClickListener2(OrderMainActivity_$OrderListFragment_ orderlistfragment_) {
        super();
        fragment = orderlistfragment_;
    }

    @Override
    public void onClick(View view) {
        fragment.onTabClick(view);
    }
}
