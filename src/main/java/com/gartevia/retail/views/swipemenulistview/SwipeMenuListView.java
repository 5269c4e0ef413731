/*
 * Connects a PullRefreshListView to the SwipeMenuRows helper held in rows. setAdapter wraps the
 * adapter through it, the setters and menu methods forward to it, and touch events reach it first.
 * rows gets from this class new SwipeMenu objects, an ImageView for each action icon, and access
 * to the list's own touch handling.
 */
package com.gartevia.retail.views.swipemenulistview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.framework.sdk.ui.swipe_menu.SwipeMenuRows;

/**
 * PullRefreshListView whose rows carry a swipe menu (see SwipeMenuRows); actions show their
 * icons. Positions below are adapter positions, i.e. without the head row.
 * Tapping an action calls OnMenuItemClickListener.onMenuItemClick(position, menu, index) with the
 * adapter position and the action's index; the menu closes unless the listener returns true.
 * openMenu/closeMenu/performMenuItemClick do the same from code.
 */
public class SwipeMenuListView extends PullRefreshListView {

	public interface OnMenuItemClickListener extends SwipeMenuRows.OnItemClickListener<SwipeMenu> {
	}

	private final SwipeMenuRows<SwipeMenuItem, SwipeMenu> rows =
			new SwipeMenuRows<SwipeMenuItem, SwipeMenu>(this) {
		@Override
		protected SwipeMenu newMenu() {
			return new SwipeMenu();
		}

		@Override
		protected View createItemContent(Context context, SwipeMenuItem item) {
			// An action whose icon is 0 gets no content view.
			if (item.getIcon() == 0)
				return null;
			ImageView icon = new ImageView(context);
			try {
				icon.setImageResource(item.getIcon());
			} catch (Resources.NotFoundException e) {
				// A missing icon leaves the action blank but still clickable.
			}
			return icon;
		}

		@Override
		protected boolean superOnTouchEvent(MotionEvent ev) {
			// Calls the superclass's onTouchEvent directly; going through this class's override
			// would hand the event back to rows.
			return SwipeMenuListView.super.onTouchEvent(ev);
		}
	};

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The list is given the adapter as wrapped by rows, not the one passed in.
		super.setAdapter(rows.wrap(adapter));
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		rows.setMenuCreator(menuCreator);
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		rows.setOnMenuItemClickListener(listener);
	}

	/** Opens the menu of the row at this adapter position (closing any other). */
	public void openMenu(int position) {
		rows.openMenu(position);
	}

	public void closeMenu() {
		rows.closeMenu();
	}

	/**
	 * Clicks action index of the menu of the row at this adapter position, as a tap on it would.
	 * Returns the listener's answer (false without a listener or for an index outside the menu).
	 */
	public boolean performMenuItemClick(int position, int index) {
		return rows.performMenuItemClick(position, index);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// rows is asked first; when it claims the gesture, the list's own interception is skipped.
		return rows.onInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Every touch goes to rows, which reaches the list's own handling only through
		// superOnTouchEvent.
		return rows.onTouchEvent(ev);
	}
}
