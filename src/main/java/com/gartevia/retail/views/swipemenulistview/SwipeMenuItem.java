/*
 * Adds an icon resource id to a SwipeMenuRows item; SwipeMenuListView builds no icon view when the
 * id is 0.
 */
package com.gartevia.retail.views.swipemenulistview;

import android.content.Context;

import com.framework.sdk.ui.swipe_menu.SwipeMenuRows;

/**
 * One action of a swipe menu: background, icon (drawable resource, 0 for none) and width in
 * pixels (0 means the default of 60 dp).
 */
public class SwipeMenuItem extends SwipeMenuRows.Item {

	private int icon;

	public SwipeMenuItem(Context context) {
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}
}
