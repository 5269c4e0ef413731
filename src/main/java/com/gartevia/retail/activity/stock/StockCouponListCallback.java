/*
 * Applies the outcomes of loading a coupon list response to the coupon list fragment. Completion
 * fills its adapter with response.result and shows the finished state. The has-more flag goes to
 * doShowFinishMore, no data shows the empty state, and failure does nothing.
 */
package com.gartevia.retail.activity.stock;

import com.gartevia.retail.util.LoadStateCallback;
import com.gartevia.retail.entity.response.StockCouponListResponse;

class StockCouponListCallback implements LoadStateCallback {

  final StockCouponListActivity$StockCouponListFragment fragment;

  private final StockCouponListResponse response;

  StockCouponListCallback(
      StockCouponListActivity$StockCouponListFragment fragment,
      StockCouponListResponse response) {
    this.fragment = fragment;
    this.response = response;
  }

  @Override
  public void onHasMore(boolean hasMore) {
    fragment.doShowFinishMore(hasMore);
  }

  @Override
  public void onFailure() {
  }

  @Override
  public void onComplete() {
    fragment.couponAdapter.setData(response.result);
    fragment.doShowFinish();
  }

  @Override
  public void onNoData() {
    fragment.doShowEmpty();
  }
}
