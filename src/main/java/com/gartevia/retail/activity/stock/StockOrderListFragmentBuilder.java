/*
 * Builds the order-list fragment with its arguments. setOrderStatus stores the status under
 * "orderStatus" in the builder's args bundle and returns the builder for chaining. buildFragment
 * then creates the fragment subclass and attaches that bundle.
 */
package com.gartevia.retail.activity.stock;

import org.androidannotations.api.builder.FragmentBuilder;

public class StockOrderListFragmentBuilder extends FragmentBuilder
{

    public StockOrderListFragmentBuilder()
    {
    }

    public StockOrderListActivity$StockOrderListFragment buildFragment()
    {
        StockOrderListActivity_$StockOrderListFragment_ fragment = new StockOrderListActivity_$StockOrderListFragment_();
        fragment.setArguments(args);
        return fragment;
    }

    public StockOrderListFragmentBuilder setOrderStatus(Integer integer)
    {
        // A null status is stored as a null value under the key, not skipped.
        args.putSerializable("orderStatus", integer);
        return this;
    }

    @Override
    public Object build()
    {
        // Returns the same fragment as buildFragment, typed as Object to satisfy FragmentBuilder.
        return buildFragment();
    }
}
