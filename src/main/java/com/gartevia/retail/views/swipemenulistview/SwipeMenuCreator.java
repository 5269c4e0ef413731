package com.gartevia.retail.views.swipemenulistview;

import com.framework.sdk.ui.swipe_menu.SwipeMenuRows;

/**
 * Fills the swipe menu of one list row; SwipeMenuListView calls it each time a row is bound.
 */
public interface SwipeMenuCreator extends SwipeMenuRows.Creator<SwipeMenu> {
}
