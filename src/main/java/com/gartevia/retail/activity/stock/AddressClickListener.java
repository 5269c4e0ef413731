/*
 * Forwards every click on the view it is attached to on to the activity's initClick, passing the
 * clicked view unchanged.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;

class AddressClickListener
    implements View.OnClickListener
{

    final StockAddressActivity_ activity;

    AddressClickListener(StockAddressActivity_ activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.initClick(view);
    }

}
