package com.gartevia.retail.views.swipemenulistview;

/**
 * Fills the swipe menu of one list row; SwipeMenuListView calls it each time a row is bound.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
