/*
 * Forwards a tap on a goods row to the activity's onGoodItemClick, with the StockGood that the
 * list's adapter holds at that position.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.StockResponse.StockGood;

class StockGoodsItemClickListener implements AdapterView.OnItemClickListener {

  final StockGoodsActivity_ activity;

  StockGoodsItemClickListener(StockGoodsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    Adapter adapter = parent.getAdapter();
    // The cast assumes the adapter serves StockGood items.
    StockGood item = (StockGood) adapter.getItem(position);
    activity.onGoodItemClick(item);
  }
}
