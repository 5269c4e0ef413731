/*
 * Turns off the ScrollView's automatic scrolling toward a focused or requested child rectangle by
 * reporting a zero delta for every one.
 */
package com.gartevia.retail.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView for detail screens that embed full-height lists and grids: it does not jump to a
 * child that takes focus (such as a list being filled), so the position only changes by the
 * user's scrolling or explicit scroll calls.
 */
public class RetailDetailScrollView extends ScrollView {

	public RetailDetailScrollView(Context context) {
		super(context);
	}

	public RetailDetailScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RetailDetailScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		return 0;
	}
}
