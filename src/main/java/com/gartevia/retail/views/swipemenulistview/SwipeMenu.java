package com.gartevia.retail.views.swipemenulistview;

import com.framework.sdk.ui.swipe_menu.SwipeMenuRows;

/**
 * The actions of one row's swipe menu, in the order they were added; an action's index in this
 * order is the index passed to SwipeMenuListView.OnMenuItemClickListener.
 */
public class SwipeMenu extends SwipeMenuRows.Menu<SwipeMenuItem> {
}
