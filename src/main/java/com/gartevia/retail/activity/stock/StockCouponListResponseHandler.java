/*
 * Drives the coupon list fragment through one HTTP request. On start it empties the adapter and
 * shows loading. On success it parses the body twice: first as BaseResponse for the doSuccess0
 * check, then as StockCouponListResponse for showCoupons. A failed check shows the error state,
 * and a transport failure shows the network state.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockCouponListResponse;

import org.apache.http.Header;

class StockCouponListResponseHandler extends TextHttpResponseHandler {

  final StockCouponListActivity$StockCouponListFragment fragment;

  StockCouponListResponseHandler(
      StockCouponListActivity$StockCouponListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStart() {
    // Clearing comes before loading, so a request that later fails leaves an empty list rather
    // than old rows.
    fragment.couponAdapter.clear();
    fragment.doShowLoading();
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers,
      String responseString) {
    try {
      BaseResponse response = JSONRest.parseAs(BaseResponse.class,
          responseString);
      if (fragment.doSuccess0(response)) {
        StockCouponListResponse stockCouponListResponse = JSONRest.parseAs(
            StockCouponListResponse.class, responseString);
        fragment.showCoupons(stockCouponListResponse);
      } else {
        fragment.doShowError();
      }
    } catch (Exception e) {
      // Parse or display errors are printed and show the error state.
      e.printStackTrace();
      fragment.doShowError();
    }
  }

  @Override
  public void onFailure(int statusCode, Header[] headers,
      String responseString, Throwable throwable) {
    fragment.doShowNetWork();
  }
}
