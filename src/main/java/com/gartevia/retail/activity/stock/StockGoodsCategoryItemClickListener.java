/*
 * Handles a tap on a top-level category. It records the group's categories_tid as groupId, marks
 * that id selected in the group adapter, and fills the child adapter with the group's
 * goods_type_tids.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.CategoryResponse;

class StockGoodsCategoryItemClickListener implements AdapterView.OnItemClickListener {

  final StockGoodsActivity activity;

  StockGoodsCategoryItemClickListener(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    // The item is read from categoryGroupAdapter, not from the parent view. Choosing a group alone
    // starts no goods reload.
    CategoryResponse.GroupCategoryModel groupCategoryModel = (CategoryResponse.GroupCategoryModel) activity.categoryGroupAdapter.getItem(position);
    activity.groupId = groupCategoryModel.categories_tid;
    activity.categoryGroupAdapter.setSelectedPositionVaule(groupCategoryModel.categories_tid);
    activity.categoryChildAdapter.setData(groupCategoryModel.goods_type_tids);
  }
}
