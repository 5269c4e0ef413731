/*
 * Builds the two-item swipe menu shown on each address row: an edit item on a light grey
 * background and a delete item on red, each with its own icon. The order in which the items are
 * added fixes the indexes that AddressMenuItemClickListener switches on.
 */
package com.gartevia.retail.activity.stock;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.framework.sdk.utils.AxViewUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.views.swipemenulistview.SwipeMenu;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuCreator;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuItem;

class AddressSwipeMenuCreator implements SwipeMenuCreator {
    final StockAddressActivity activity;

    AddressSwipeMenuCreator(StockAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // edit item
        SwipeMenuItem item = new SwipeMenuItem(this.activity.getApplicationContext());
        item.setBackground(new ColorDrawable(Color.rgb(249, 249, 249)));
        // The width is given as 60 dp and converted to pixels for the device's screen density, so
        // the item keeps the same physical width across screens.
        item.setWidth((int) AxViewUtil.dip2px(this.activity.mContext, 60.0f));
        item.setIcon(R.drawable.swipe_menu_edit);
        menu.addMenuItem(item);
        // delete item
        item = new SwipeMenuItem(this.activity.getApplicationContext());
        item.setBackground(new ColorDrawable(Color.rgb(255, 59, 48)));
        item.setIcon(R.drawable.swipe_menu_delete);
        menu.addMenuItem(item);
    }
}
