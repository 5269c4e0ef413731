/*
 * Applies a sort choice from the order popup. The option's value becomes orderType and is marked
 * selected, and its name labels the order tab. The popup and filter overlay then close, and the
 * goods reload.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.model.ChooseMoudel;

class StockGoodsModelItemClickListener implements AdapterView.OnItemClickListener {

  final StockGoodsActivity activity;

  StockGoodsModelItemClickListener(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    ChooseMoudel chooseMoudel = (ChooseMoudel) activity.orderAdapter.getItem(position);
    // The value is converted through toString and parseInt, so a value of 2 gives orderType 2 and
    // a non-numeric value throws NumberFormatException.
    activity.orderType = Integer.parseInt(chooseMoudel.value.toString());
    activity.orderAdapter.setSelectedPositionVaule(activity.orderType);
    activity.orderText.setText(chooseMoudel.name);
    activity.orderPopup.dismiss();
    activity.filterHolder.setVisibility(View.GONE);
    activity.onRefresh();
  }
}
