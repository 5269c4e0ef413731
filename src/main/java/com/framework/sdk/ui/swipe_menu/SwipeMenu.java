package com.framework.sdk.ui.swipe_menu;

/**
 * The actions of one row's swipe menu, in the order they were added; an action's index in this
 * order is the index passed to SwipeMenuListView.OnMenuItemClickListener.
 */
public class SwipeMenu extends SwipeMenuRows.Menu<SwipeMenuItem> {
}
