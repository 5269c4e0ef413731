package com.gartevia.retail.views.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * The actions of one row's swipe menu, in the order they were added; an action's index in this
 * order is the index passed to SwipeMenuListView.OnMenuItemClickListener.
 */
public class SwipeMenu {

	private final List<SwipeMenuItem> menuItems = new ArrayList<SwipeMenuItem>();

	public void addMenuItem(SwipeMenuItem item) {
		menuItems.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return menuItems;
	}
}
