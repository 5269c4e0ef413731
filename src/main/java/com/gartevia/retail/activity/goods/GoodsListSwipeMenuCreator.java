/*
 * Builds two swipe-menu buttons for each goods row: a light-grey shelf button, whose icon depends
 * on whether the activity is showing on-shelf goods, followed by a red delete button. The order in
 * which they are added gives the indexes 0 and 1 that GoodsListMenuItemClickListener switches on.
 */
package com.gartevia.retail.activity.goods;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.framework.sdk.utils.AxViewUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.views.swipemenulistview.SwipeMenu;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuCreator;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuItem;

class GoodsListSwipeMenuCreator implements SwipeMenuCreator {
	final GoodsListActivity activity;

	GoodsListSwipeMenuCreator(final GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(final SwipeMenu menu) {
		final SwipeMenuItem onsaleItem = new SwipeMenuItem(activity.getApplicationContext());
		onsaleItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0xF9, 0xF9)));
		// The width is the value 60 passed through dip2px with the activity's context.
		onsaleItem.setWidth((int) AxViewUtil.dip2px(activity.mContext, 60f));

		// isOnShelf is read when the menu is created, so a later change to it shows only on menus
		// created after that change.
		if (activity.isOnShelf) {
			onsaleItem.setIcon(R.drawable.ic_swipe_menu_jiuxing);
		} else {
			onsaleItem.setIcon(R.drawable.ic_swipe_menu_sanjiaoxing);
		}
		menu.addMenuItem(onsaleItem);

		final SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x3B, 0x30)));
		deleteItem.setIcon(R.drawable.ic_swipe_menu_del);
		menu.addMenuItem(deleteItem);
	}
}
