/*
 * Forwards a tap on a row of the available-coupons list to the activity's onCouponSelected, with
 * the coupon that the list's own adapter holds at the tapped position.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.StockCouponListResponse.Coupon;

class StockCouponAvailableItemClickListener implements AdapterView.OnItemClickListener {

  final StockCouponAvailableActivity_ activity;

  StockCouponAvailableItemClickListener(
      StockCouponAvailableActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    Adapter adapter = parent.getAdapter();
    // The cast assumes the adapter serves Coupon items; any other item type throws
    // ClassCastException here.
    Coupon item = (Coupon) adapter.getItem(position);
    activity.onCouponSelected(item);
  }
}
