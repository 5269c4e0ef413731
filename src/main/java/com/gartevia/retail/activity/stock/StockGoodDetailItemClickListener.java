/*
 * Opens the goods detail screen for a tapped stock row, passing the row's StockGood as a
 * serializable extra under mStockGood.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.StockResponse.StockGood;

class StockGoodDetailItemClickListener implements AdapterView.OnItemClickListener {

  final StockActivity activity;

  StockGoodDetailItemClickListener(StockActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    StockGood stockGood = (StockGood) parent.getItemAtPosition(position);
    // A null item at the tapped position opens nothing.
    if (stockGood != null) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("mStockGood", stockGood);
      activity.gotoActivity(StockGoodsDetailActivity_.class, bundle);
    }
  }
}
