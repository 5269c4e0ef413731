/*
 * Applies a picture-display choice. The parsed option value becomes showPictures and is stored
 * under goods_pic_switch in the app config. It is then marked selected and labelled, and the popup
 * and filter overlay close.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.model.ChooseMoudel;

class StockGoodsPicSwitchItemClickListener implements AdapterView.OnItemClickListener {

  final StockGoodsActivity activity;

  StockGoodsPicSwitchItemClickListener(StockGoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    ChooseMoudel chooseMoudel = (ChooseMoudel) activity.pictureAdapter.getItem(position);
    activity.showPictures = Integer.parseInt(chooseMoudel.value.toString());
    StockGoodsActivity.mApp.getAxConfig().setInt("goods_pic_switch", activity.showPictures.intValue());
    activity.pictureAdapter.setSelectedPositionVaule(activity.showPictures);
    activity.pictureText.setText(chooseMoudel.name);
    activity.picturePopup.dismiss();
    activity.filterHolder.setVisibility(View.GONE);
    // Only the adapter redraws here; unlike the sort and filter choices, no onRefresh request is
    // made.
    activity.goodsAdapter.refresh();
  }
}
