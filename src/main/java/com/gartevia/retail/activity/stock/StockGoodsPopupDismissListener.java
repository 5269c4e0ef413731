/*
 * Runs when a filter popup closes. Each filter tab flag that is set is cleared and its arrow and
 * label are restyled through updateFilterState. The filter overlay is then hidden.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.PopupWindow;

class StockGoodsPopupDismissListener implements PopupWindow.OnDismissListener {

  final StockGoodsActivity activity;

  StockGoodsPopupDismissListener(StockGoodsActivity activity) {
    this.activity = activity;
  }

  // Collapses whichever filter tab is currently open
  @Override
  public void onDismiss() {
    // filterStates indices map to tabs: 0 category, 1 price, 2 order, 3 picture. Only a flag that
    // is true is flipped to false and restyled, so tabs already closed are not touched.
    if (activity.filterStates[0]) {
      activity.filterStates[0] = !activity.filterStates[0];
      activity.updateFilterState(activity.categoryArrow, activity.categoryText, activity.filterStates[0]);
    }
    if (activity.filterStates[1]) {
      activity.filterStates[1] = !activity.filterStates[1];
      activity.updateFilterState(activity.priceArrow, activity.priceText, activity.filterStates[1]);
    }
    if (activity.filterStates[2]) {
      activity.filterStates[2] = !activity.filterStates[2];
      activity.updateFilterState(activity.orderArrow, activity.orderText, activity.filterStates[2]);
    }
    if (activity.filterStates[3]) {
      activity.filterStates[3] = !activity.filterStates[3];
      activity.updateFilterState(activity.pictureArrow, activity.pictureText, activity.filterStates[3]);
    }
    // The overlay is hidden even when no flag was set.
    activity.filterHolder.setVisibility(View.GONE);
  }
}
