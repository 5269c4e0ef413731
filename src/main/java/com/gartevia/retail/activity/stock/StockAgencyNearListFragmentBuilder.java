/*
 * Builds the near-list fragment: it instantiates
 * StockAgencyMainActivity_$StockAgencyNearListFragment_, sets the builder's accumulated args
 * bundle as its arguments, and returns it typed as
 * StockAgencyMainActivity$StockAgencyNearListFragment.
 */
package com.gartevia.retail.activity.stock;

import org.androidannotations.api.builder.FragmentBuilder;

public class StockAgencyNearListFragmentBuilder extends FragmentBuilder {
    @Override
    public StockAgencyMainActivity$StockAgencyNearListFragment build() {
        StockAgencyMainActivity_$StockAgencyNearListFragment_ stockAgencyNearListFragment_ = new StockAgencyMainActivity_$StockAgencyNearListFragment_();
        stockAgencyNearListFragment_.setArguments(this.args);
        return stockAgencyNearListFragment_;
    }
}
