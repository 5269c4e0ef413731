/*
 * Adds a title to the background and width of SwipeMenuRows.Item; SwipeMenuListView turns a
 * non-null title into a centred TextView.
 */
package com.framework.sdk.ui.swipe_menu;

import android.content.Context;

/**
 * One action of a swipe menu: background, title (text, colour, size in sp) and width in pixels
 * (0 means the default of 60 dp).
 */
public class SwipeMenuItem extends SwipeMenuRows.Item {

	private String title;
	private int titleColor;
	/**
	 * 0 keeps the TextView's default text size; a positive value is applied in sp.
	 */
	private int titleSize;

	public SwipeMenuItem(Context context) {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}
}
