/*
 * Handles taps on a row's swipe-menu buttons. It records the row's goods as the activity's
 * selection, then maps the button index to an action number.
 */
package com.gartevia.retail.activity.goods;

import com.gartevia.retail.entity.model.GoodModel;
import com.gartevia.retail.views.swipemenulistview.SwipeMenu;
import com.gartevia.retail.views.swipemenulistview.SwipeMenuListView;

class GoodsListMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final GoodsListActivity activity;

	GoodsListMenuItemClickListener(final GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(final int position, final SwipeMenu menu, final int index) {
		// The selection is stored before the action runs so the action can read it; it is set even
		// for an index other than 0 or 1.
		activity.selectedGoods = (GoodModel.Goods) activity.adapter.getItem(position);

		switch (index) {
		case 0:
			// Index 0 is the first item added by GoodsListSwipeMenuCreator, the shelf button;
			// index 1 is the delete button.
			activity.runAction(8);
			break;
		case 1:
			activity.runAction(9);
			break;
		}

		return false;
	}
}
