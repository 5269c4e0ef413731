/*
 * Adds swipe menus to a ListView. The list's adapter is wrapped in MenuAdapter, which binds each
 * row into a MenuRow with a menu newly built by the creator. onInterceptTouchEvent and
 * onTouchEvent share downX, downY, touchPosition and swiping. A mostly horizontal move past the
 * touch slop becomes a swipe, and its release opens or closes the menu. openPosition alone records
 * which menu is open: updateOpenRows applies it to visible rows, and bind applies it to rows as
 * they are recycled.
 */
package com.framework.sdk.ui.swipe_menu;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * The swipe-menu work shared by this package's SwipeMenuListView and
 * com.gartevia.retail.views.swipemenulistview.SwipeMenuListView. Each row is bound inside a frame
 * holding the adapter's view and a row of menu actions (built by the list's menu creator for that
 * row); swiping a row to the left opens its menu, swiping right or touching another row closes
 * it. Tapping an action calls onMenuItemClick(position, menu, index) with the adapter position
 * and the action's index; the menu closes unless that returns true. The list supplies how its
 * menus are made, how an action's content is shown and the list's own touch handling.
 */
public abstract class SwipeMenuRows<I extends SwipeMenuRows.Item, M extends SwipeMenuRows.Menu<I>> {

	/** The actions of one row's swipe menu, in the order they were added. */
	public static class Menu<I> {

		/**
		 * getMenuItems returns this list itself, and an action's index in it is the index reported
		 * on click.
		 */
		private final List<I> menuItems = new ArrayList<I>();

		public void addMenuItem(I item) {
			menuItems.add(item);
		}

		public List<I> getMenuItems() {
			return menuItems;
		}
	}

	/** Fills the swipe menu of one list row; called each time a row is bound. */
	public interface Creator<M> {
		/**
		 * Receives a new, empty menu for every bind and every performMenuItemClick. It is not told
		 * the row, so all rows of a list get the same actions.
		 */
		void create(M menu);
	}

	/** Called for a tapped action; true keeps the menu open. */
	public interface OnItemClickListener<M> {
		/**
		 * position is the adapter position, and menu is the menu that row was bound with.
		 */
		boolean onMenuItemClick(int position, M menu, int index);
	}

	/** One action of a swipe menu: background and width in pixels (0 means 60 dp). */
	public static class Item {

		private Drawable background;
		private int width;

		public Drawable getBackground() {
			return background;
		}

		public void setBackground(Drawable background) {
			this.background = background;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}
	}

	private final ListView list;
	private Creator<? super M> menuCreator;
	private OnItemClickListener<? super M> onMenuItemClickListener;
	/** Adapter position of the row whose menu is open, or -1. */
	private int openPosition = -1;
	private final int touchSlop;
	private float downX;
	private float downY;
	/**
	 * Adapter position under the current gesture's down, or -1 over headers, footers or empty
	 * space.
	 */
	private int touchPosition = -1;
	private boolean swiping;

	protected SwipeMenuRows(ListView list) {
		this.list = list;
		touchSlop = ViewConfiguration.get(list.getContext()).getScaledTouchSlop();
	}

	/** A new, empty menu. */
	protected abstract M newMenu();

	/** The view shown inside an action, or null for none. */
	protected abstract View createItemContent(Context context, I item);

	/** The list's own onTouchEvent (its super class's). */
	protected abstract boolean superOnTouchEvent(MotionEvent ev);

	public void setMenuCreator(Creator<? super M> menuCreator) {
		this.menuCreator = menuCreator;
		// Redraws the visible rows, whose rebinding builds their menus with the new creator.
		list.invalidateViews();
	}

	public void setOnMenuItemClickListener(OnItemClickListener<? super M> listener) {
		onMenuItemClickListener = listener;
	}

	/** The adapter the list should pass to its super class's setAdapter. */
	public ListAdapter wrap(ListAdapter adapter) {
		openPosition = -1;
		return adapter == null ? null : new MenuAdapter(adapter);
	}

	/** Opens the menu of the row at this adapter position (closing any other). */
	public void openMenu(int position) {
		// No range check: a position with no bound row leaves every visible row closed, and a row
		// bound later at that position opens in bind.
		openPosition = position;
		updateOpenRows();
	}

	public void closeMenu() {
		openPosition = -1;
		updateOpenRows();
	}

	/**
	 * Clicks action index of the menu of the row at this adapter position, as a tap on it would.
	 * Returns the listener's answer (false without a listener or for an index outside the menu).
	 */
	public boolean performMenuItemClick(int position, int index) {
		// Builds a new menu instead of reading a bound row, so this also works for rows that are
		// off screen; the listener gets that new menu.
		M menu = createMenu();
		if (index < 0 || index >= menu.getMenuItems().size())
			return false;
		return dispatchMenuItemClick(position, menu, index);
	}

	/** A menu filled by the list's creator if it has one. */
	private M createMenu() {
		M menu = newMenu();
		if (menuCreator != null)
			menuCreator.create(menu);
		return menu;
	}

	private boolean dispatchMenuItemClick(int position, M menu, int index) {
		boolean keepOpen = onMenuItemClickListener != null
				&& onMenuItemClickListener.onMenuItemClick(position, menu, index);
		// Closing clears openPosition, so every menu closes, not only the clicked row's menu;
		// without a listener this always happens.
		if (!keepOpen)
			closeMenu();
		return keepOpen;
	}

	/**
	 * Example: with one header view and one footer view around ten data rows, the list's adapter
	 * counts 12. List position 1 gives 0, position 11 is the footer and gives -1, and
	 * INVALID_POSITION gives -1.
	 */
	private int toAdapterPosition(int listPosition) {
		if (listPosition == ListView.INVALID_POSITION)
			return -1;
		int position = listPosition - list.getHeaderViewsCount();
		ListAdapter adapter = list.getAdapter();
		int dataCount = adapter == null ? 0
				: adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
		return position >= 0 && position < dataCount ? position : -1;
	}

	private void updateOpenRows() {
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			if (child instanceof SwipeMenuRows.MenuRow) {
				MenuRow row = (MenuRow) child;
				row.setOpen(row.position == openPosition);
			}
		}
	}

	/**
	 * Runs from both onInterceptTouchEvent and onTouchEvent, which may each see the same down; the
	 * second call stores the same values again.
	 */
	private void onDown(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		swiping = false;
		touchPosition = toAdapterPosition(list.pointToPosition((int) downX, (int) downY));
		// A down on the open row keeps its menu open, so its actions can still be tapped; a down
		// anywhere else closes it.
		if (openPosition != -1 && touchPosition != openPosition)
			closeMenu();
	}

	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		// Example with a slop of 16: dx = -30, dy = 10 passes (30 > 16 and 30 > 20), while dx =
		// -30, dy = 20 fails and stays a vertical scroll.
		return menuCreator != null && touchPosition != -1 && Math.abs(dx) > touchSlop
				&& Math.abs(dx) > 2 * Math.abs(dy);
	}

	/** True when the list should intercept this event; otherwise it asks its super class. */
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			onDown(ev);
		} else if (action == MotionEvent.ACTION_MOVE && !swiping && isHorizontalSwipe(ev)) {
			// Returning true makes the framework cancel the touched child and send the rest of the
			// gesture to onTouchEvent, where swiping is already set.
			swiping = true;
			return true;
		}
		return false;
	}

	public boolean onTouchEvent(MotionEvent ev) {
		// Repeats down and swipe detection for gestures that no child took, which reach the list
		// here without passing through interception.
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			onDown(ev);
		} else if (action == MotionEvent.ACTION_MOVE && !swiping && isHorizontalSwipe(ev)) {
			swiping = true;
			// Ends the press/scroll the list started for this gesture.
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			superOnTouchEvent(cancel);
			cancel.recycle();
		}
		// While swiping, every event is consumed, so the list neither scrolls nor clicks; the row
		// does not follow the finger.
		if (swiping) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				swiping = false;
				// A release left of the down point opens the touched row's menu, for example a
				// down at x = 300 and an up at x = 250.
				if (ev.getX() < downX)
					openMenu(touchPosition);
				else
					closeMenu();
			}
			return true;
		}
		return superOnTouchEvent(ev);
	}

	/** A bound row: the adapter's view with the menu actions laid over its right end. */
	private final class MenuRow extends FrameLayout {
		/**
		 * Kept at child index 0 so the menu actions draw over its right end.
		 */
		View content;
		final LinearLayout menuView;
		int position = -1;
		M menu;
		int menuWidth;

		MenuRow(Context context) {
			super(context);
			menuView = new LinearLayout(context);
			menuView.setOrientation(LinearLayout.HORIZONTAL);
			menuView.setVisibility(View.GONE);
			addView(menuView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		}

		/**
		 * Width is forced to match the row, while the adapter view's own layout height is kept
		 * (wrap_content when it has no params).
		 */
		void setContent(View view) {
			if (content == view)
				return;
			if (content != null)
				removeView(content);
			content = view;
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int height = lp == null ? FrameLayout.LayoutParams.WRAP_CONTENT : lp.height;
			addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					height));
		}

		/**
		 * Rebuilds the action views on every bind. Example at density 2: actions of width 0 and
		 * 100 become 120 and 100 pixels wide, so menuWidth is 220.
		 */
		void bind(int position, M menu) {
			this.position = position;
			this.menu = menu;
			menuView.removeAllViews();
			menuWidth = 0;
			float density = getResources().getDisplayMetrics().density;
			int count = menu.getMenuItems().size();
			for (int i = 0; i < count; i++) {
				I item = menu.getMenuItems().get(i);
				int width = item.getWidth() > 0 ? item.getWidth() : (int) (60 * density);
				menuWidth += width;
				menuView.addView(createItemView(item, i), new LinearLayout.LayoutParams(width,
						LinearLayout.LayoutParams.MATCH_PARENT));
			}
			setOpen(position == openPosition);
		}

		private View createItemView(I item, final int index) {
			LinearLayout itemView = new LinearLayout(getContext());
			itemView.setOrientation(LinearLayout.VERTICAL);
			itemView.setGravity(Gravity.CENTER);
			if (item.getBackground() != null)
				itemView.setBackgroundDrawable(item.getBackground());
			View itemContent = createItemContent(getContext(), item);
			if (itemContent != null)
				itemView.addView(itemContent);
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the row's position and menu fields when tapped, so the values from the
					// row's latest bind apply.
					dispatchMenuItemClick(position, menu, index);
				}
			});
			return itemView;
		}

		void setOpen(boolean open) {
			// A menu without actions never shows, and the content stays in place.
			boolean show = open && menuWidth > 0;
			menuView.setVisibility(show ? View.VISIBLE : View.GONE);
			if (content != null)
				content.setTranslationX(show ? -menuWidth : 0);
		}
	}

	/** Wraps every adapter view in a MenuRow; everything else passes through. */
	private final class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row;
			View content;
			// A recycled MenuRow hands its old content back as convertView. View types pass
			// through, so that content came from the same adapter type.
			if (convertView instanceof SwipeMenuRows.MenuRow) {
				@SuppressWarnings("unchecked")
				MenuRow recycled = (MenuRow) convertView;
				row = recycled;
				content = adapter.getView(position, row.content, parent);
			} else {
				row = new MenuRow(parent.getContext());
				content = adapter.getView(position, null, parent);
			}
			row.setContent(content);
			row.bind(position, createMenu());
			return row;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
