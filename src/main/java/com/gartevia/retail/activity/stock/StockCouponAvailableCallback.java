/*
 * Applies the outcomes of loading a coupon list response to the available-coupons activity. A
 * completed load puts response.result into the activity's coupon adapter and shows the finished
 * state. No data shows the empty state, and the has-more and failure callbacks do nothing.
 */
package com.gartevia.retail.activity.stock;

import com.gartevia.retail.util.LoadStateCallback;
import com.gartevia.retail.entity.response.StockCouponListResponse;

class StockCouponAvailableCallback implements LoadStateCallback {

  final StockCouponAvailableActivity activity;

  private final StockCouponListResponse response;

  StockCouponAvailableCallback(StockCouponAvailableActivity activity,
      StockCouponListResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public void onHasMore(boolean hasMore) {
  }

  @Override
  public void onFailure() {
  }

  @Override
  public void onComplete() {
    activity.couponAdapter.setData(response.result);
    activity.doShowFinish();
  }

  @Override
  public void onNoData() {
    activity.doShowEmpty();
  }
}
