/*
 * Turns a tap on a list row into a call to the activity's onAddressItemClick with the adapter item
 * at the tapped position. The item is cast to UserAddress, and the row view and id are ignored.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.UserAddressListResponse;

class AddressItemClickListener
    implements AdapterView.OnItemClickListener
{

    final StockAddressActivity_ activity;

    AddressItemClickListener(StockAddressActivity_ activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        activity.onAddressItemClick(((UserAddressListResponse.UserAddress)((Adapter) adapterView.getAdapter()).getItem(position)));
    }

}
