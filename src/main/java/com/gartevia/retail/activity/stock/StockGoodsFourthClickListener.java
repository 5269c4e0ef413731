/*
 * Passes each click on the views it is set on to the goods activity's initClick, with the clicked
 * view.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class StockGoodsFourthClickListener implements View.OnClickListener {

  final StockGoodsActivity_ activity;

  StockGoodsFourthClickListener(StockGoodsActivity_ activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.initClick(view);
  }
}
