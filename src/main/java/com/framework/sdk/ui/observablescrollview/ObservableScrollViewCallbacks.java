/*
 * Contract between a scrolling view and a listener: scroll offsets with first-scroll and drag
 * flags, a down event, then an up or cancel event carrying the gesture's ScrollState.
 */
package com.framework.sdk.ui.observablescrollview;

/**
 * Receives the scroll position and touch phases of a scrolling view, e.g. PullRefreshListView.
 */
public interface ObservableScrollViewCallbacks {

	/**
	 * @param scrollY
	 *            current vertical scroll offset of the content, in pixels
	 * @param firstScroll
	 *            true for the first scroll event after a down event
	 * @param dragging
	 *            true while a finger is on the view
	 */
	public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);

	public void onDownMotionEvent();

	/**
	 * @param scrollState
	 *            direction of the gesture that just ended
	 */
	public void onUpOrCancelMotionEvent(ScrollState scrollState);
}
