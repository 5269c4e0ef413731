/*
 * Builds the swipe menu for cart list rows: each menu gets one delete item, a red-orange button 60
 * dp wide with a white title.
 */
package com.gartevia.retail.activity.pay;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.framework.sdk.ui.swipe_menu.SwipeMenu;
import com.framework.sdk.ui.swipe_menu.SwipeMenuCreator;
import com.framework.sdk.ui.swipe_menu.SwipeMenuItem;
import com.framework.sdk.utils.AxViewUtil;

class SwipeDeleteMenuCreator
        implements SwipeMenuCreator
{

    final PayCartActivity activity;

    SwipeDeleteMenuCreator(PayCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.mContext);
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));

        // The 60 dp width is converted to pixels for this screen and cast to int for setWidth.
        deleteItem.setWidth((int)AxViewUtil.dip2px(activity.mContext, 60));

        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(15);
        deleteItem.setTitleColor(Color.WHITE);
        // A new item is built on every create call, so no two menus share one.
        menu.addMenuItem(deleteItem);
    }
}
