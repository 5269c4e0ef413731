/*
 * Handles taps on an address row's swipe menu. Index 0 opens StockAddressEditActivity_ with the
 * row's address and the activity's address type. Index 1 shows a confirmation dialog whose
 * positive button deletes that address through AddressDeleteConfirmCallback.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;

import com.gartevia.retail.entity.response.UserAddressListResponse.UserAddress;
import com.gartevia.retail.util.DialogHelper;
import com.gartevia.retail.views.swipemenulistview.SwipeMenu;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener;

class AddressMenuItemClickListener implements OnMenuItemClickListener {
    final StockAddressActivity activity;

    AddressMenuItemClickListener(StockAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        UserAddress address = (UserAddress) this.activity.adapter.getItem(position);
        // The indexes follow the order in which AddressSwipeMenuCreator adds items, edit then
        // delete, and any other index does nothing.
        switch (index) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                bundle.putInt("type", this.activity.addressType);
                activity.gotoActivity(StockAddressEditActivity_.class, bundle);
                break;
            case 1:
                // The dialog has an empty title and asks whether to delete the address.
                DialogHelper.buildMessageDialog(this.activity.mContext, "", "删除地址?", new AddressDeleteConfirmCallback(this, address)).show();
                break;
        }
        return false;
    }
}
