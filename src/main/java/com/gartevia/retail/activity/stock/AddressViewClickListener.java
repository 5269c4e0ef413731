/*
 * Forwards every click on a view it is attached to into StockAddressActivity_.initClick, passing
 * the clicked view.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class AddressViewClickListener implements View.OnClickListener {
    final StockAddressActivity_ activity;

    AddressViewClickListener(StockAddressActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.initClick(view);
    }
}
