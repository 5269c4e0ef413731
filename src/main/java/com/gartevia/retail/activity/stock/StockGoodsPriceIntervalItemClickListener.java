/*
 * Applies a price-interval choice. low and hig become lowPrice and highPrice, the interval is
 * marked selected, and its showName labels the price tab. The popup and filter overlay then close,
 * and the goods reload.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.CategoryResponse;

class StockGoodsPriceIntervalItemClickListener implements AdapterView.OnItemClickListener {

  final StockGoodsActivity activity;

  StockGoodsPriceIntervalItemClickListener(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    CategoryResponse.GroupCategoryModel.ChildCategoryModel.PriceInterval priceInterval = (CategoryResponse.GroupCategoryModel.ChildCategoryModel.PriceInterval) activity.priceAdapter.getItem(position);
    activity.lowPrice = priceInterval.low;
    activity.highPrice = priceInterval.hig;
    // The selection key is the sum of the two bounds; for example, low 100 and high 200 give 300.
    // A null bound throws NullPointerException when unboxed.
    activity.priceAdapter.setSelectedPositionVaule(activity.lowPrice.intValue() + activity.highPrice.intValue());
    activity.priceText.setText(priceInterval.showName);
    activity.pricePopup.dismiss();
    activity.filterHolder.setVisibility(View.GONE);
    activity.onRefresh();
  }
}
