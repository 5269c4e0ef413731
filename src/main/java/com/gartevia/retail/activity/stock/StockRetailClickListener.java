/*
 * Fills a bundle with mTitle and mSids, posts a QGEvent with code 50 carrying the same id and
 * title, and then starts the goods activity. The pair comes from the first item of the held list,
 * or from the retailer record when the list is empty.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.view.View;

import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.entity.response.StockResponse.StockGood;

import java.util.List;

/**
 * Opens the goods screen for a retailer when its brand image is clicked.
 */
class StockRetailClickListener implements View.OnClickListener {

  final StockActivity activity;

  /**
   * A raw list whose items are cast to StockGood when read.
   */
  private final List list;

  private final StockResponse.StockRetail retail;

  StockRetailClickListener(StockActivity activity, List list,
      StockResponse.StockRetail retail) {
    this.activity = activity;
    this.list = list;
    this.retail = retail;
  }

  @Override
  public void onClick(View view) {
    // Clicks on any other view do nothing.
    if (view.getId() == R.id.brandImagView) {
      Bundle bundle = new Bundle();
      // With at least one good, the first StockGood's retail_title and retail_nid are used. With
      // none, the retailer's retail_name and retail_nid are used.
      if (list.size() > 0) {
        bundle.putString("mTitle",
            ((StockGood) list.get(0)).retail_title);
        bundle.putString("mSids",
            ((StockGood) list.get(0)).retail_nid);
        QGEvent.post(50, ((StockGood) list.get(0)).retail_nid, ((StockGood) list.get(0)).retail_title);
      } else {
        bundle.putString("mTitle", retail.retail_name);
        bundle.putString("mSids", retail.retail_nid);
        QGEvent.post(50, retail.retail_nid, retail.retail_name);
      }
      activity.gotoActivity(StockGoodsActivity_.class,
          bundle);
    }
  }
}
