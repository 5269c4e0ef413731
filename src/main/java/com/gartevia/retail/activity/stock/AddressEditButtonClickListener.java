/*
 * Sends each click on the view it is attached to on to StockAddressEditActivity_.initClick, along
 * with the clicked view.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class AddressEditButtonClickListener
    implements View.OnClickListener
{

    final StockAddressEditActivity_ activity;

    AddressEditButtonClickListener(StockAddressEditActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }

}
