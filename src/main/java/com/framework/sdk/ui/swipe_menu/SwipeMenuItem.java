package com.framework.sdk.ui.swipe_menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One action of a swipe menu: background, title (text, colour, size in sp) and width in pixels
 * (0 means the default of 60 dp).
 */
public class SwipeMenuItem {

	private Drawable background;
	private String title;
	private int titleColor;
	private int titleSize;
	private int width;

	public SwipeMenuItem(Context context) {
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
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

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
