/*
 * Handles a tap on a child category. It stores the child's tid as childId, marks it selected, and
 * shows its name on the category tab. It then loads its price_array as the price intervals, closes
 * the category popup and filter overlay, and reloads goods.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.CategoryResponse;

class StockGoodsChildCategoryItemClickListener implements AdapterView.OnItemClickListener {

  final StockGoodsActivity activity;

  StockGoodsChildCategoryItemClickListener(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    CategoryResponse.GroupCategoryModel.ChildCategoryModel childCategoryModel = (CategoryResponse.GroupCategoryModel.ChildCategoryModel) activity.categoryChildAdapter.getItem(position);
    activity.childId = childCategoryModel.tid;
    activity.categoryChildAdapter.setSelectedPositionVaule(childCategoryModel.tid);
    activity.categoryText.setText(childCategoryModel.name);
    activity.priceIntervals = childCategoryModel.price_array;
    activity.categoryPopup.dismiss();
    activity.filterHolder.setVisibility(View.GONE);
    // onRefresh runs last, so the reload sees the new childId and price intervals.
    activity.onRefresh();
  }
}
