/*
 * Builds the coupon list fragment. setStatus stores the status in the argument bundle under
 * mStatus, and build creates the fragment subclass and attaches that bundle.
 */
package com.gartevia.retail.activity.stock;

import org.androidannotations.api.builder.FragmentBuilder;

public class StockCouponListFragmentBuilder extends FragmentBuilder<StockCouponListFragmentBuilder, StockCouponListActivity$StockCouponListFragment> {

  @Override
  public StockCouponListActivity$StockCouponListFragment build() {
    StockCouponListActivity_$StockCouponListFragment_ fragment_ = new StockCouponListActivity_$StockCouponListFragment_();
    fragment_.setArguments(args);
    return fragment_;
  }

  public StockCouponListFragmentBuilder setStatus(int status) {
    // Returning this lets calls chain, as in setStatus(2).build().
    args.putInt("mStatus", status);
    return this;
  }
}
