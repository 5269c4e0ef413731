/*
 * Applies the outcomes of loading a goods list response to the goods activity. Completion replaces
 * the adapter data with result.contents and shows the finished state, while failure appends those
 * contents instead. The has-more flag goes to doShowFinishMore, and no data shows the empty state.
 */
package com.gartevia.retail.activity.stock;

import com.gartevia.retail.util.LoadStateCallback;
import com.gartevia.retail.entity.response.StockGoodListResponse;

class StockGoodListCallback implements LoadStateCallback {

  final StockGoodsActivity activity;

  private final StockGoodListResponse response;

  StockGoodListCallback(StockGoodsActivity activity,
      StockGoodListResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public void onHasMore(boolean hasMore) {
    activity.doShowFinishMore(hasMore);
  }

  @Override
  public void onFailure() {
    // This appends rather than replaces, so rows already shown stay in place.
    activity.goodsAdapter.add(response.result.contents);
  }

  @Override
  public void onComplete() {
    activity.goodsAdapter.setData(response.result.contents);
    activity.doShowFinish();
  }

  @Override
  public void onNoData() {
    activity.doShowEmpty();
  }
}
