package com.framework.sdk.ui.swipe_menu;

/**
 * Fills the swipe menu of one list row; SwipeMenuListView calls it each time a row is bound.
 */
public interface SwipeMenuCreator extends SwipeMenuRows.Creator<SwipeMenu> {
}
