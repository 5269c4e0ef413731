/*
 * Splits horizontal swipes between this pager and its parent by toggling
 * requestDisallowInterceptTouchEvent in dispatchTouchEvent, before the pager itself handles the
 * event.
 */
package com.gartevia.retail.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * ViewPager that can sit inside another horizontally scrolling parent (e.g. an outer pager):
 * while it can still page in the direction of the swipe it keeps the gesture, at its first or
 * last page it lets the parent take over.
 */
public class ChildViewPager extends ViewPager {

	private float downX;

	public ChildViewPager(Context context) {
		super(context);
	}

	public ChildViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		ViewParent parent = getParent();
		if (parent != null) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				// Blocking interception on down keeps the parent from taking the gesture before
				// its direction is known.
				parent.requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				// dx is measured from the down point, not from the last move, so the direction
				// follows the whole swipe.
				float dx = ev.getX() - downX;
				if (dx != 0)
					// A swipe to the right shows the previous page: direction -1.
					parent.requestDisallowInterceptTouchEvent(canScrollHorizontally(dx > 0 ? -1 : 1));
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Released on up or cancel so the next gesture starts with the parent free to
				// intercept again.
				parent.requestDisallowInterceptTouchEvent(false);
				break;
			default:
				break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}
}
