package com.gartevia.retail.views.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ImageView;
import android.widget.WrapperListAdapter;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;

/**
 * PullRefreshListView whose rows carry a swipe menu (positions below are adapter positions,
 * i.e. without the head row). Each row is bound inside a frame holding the adapter's
 * view and a row of menu actions (built by the SwipeMenuCreator for that row); swiping a row to
 * the left opens its menu, swiping right or touching another row closes it. Tapping an action
 * calls OnMenuItemClickListener.onMenuItemClick(position, menu, index) with the adapter position
 * and the action's index; the menu closes unless the listener returns true.
 * openMenu/closeMenu/performMenuItemClick do the same from code.
 */
public class SwipeMenuListView extends PullRefreshListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	/** Adapter position of the row whose menu is open, or -1. */
	private int openPosition = -1;
	private int touchSlop;
	private float downX;
	private float downY;
	private int touchPosition = -1;
	private boolean swiping;

	public SwipeMenuListView(Context context) {
		super(context);
		init(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		openPosition = -1;
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
		invalidateViews();
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		onMenuItemClickListener = listener;
	}

	/** Opens the menu of the row at this adapter position (closing any other). */
	public void openMenu(int position) {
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
		SwipeMenu menu = createMenu();
		if (index < 0 || index >= menu.getMenuItems().size())
			return false;
		return dispatchMenuItemClick(position, menu, index);
	}

	private boolean dispatchMenuItemClick(int position, SwipeMenu menu, int index) {
		boolean keepOpen = onMenuItemClickListener != null
				&& onMenuItemClickListener.onMenuItemClick(position, menu, index);
		if (!keepOpen)
			closeMenu();
		return keepOpen;
	}

	private SwipeMenu createMenu() {
		SwipeMenu menu = new SwipeMenu();
		if (menuCreator != null)
			menuCreator.create(menu);
		return menu;
	}

	private int toAdapterPosition(int listPosition) {
		if (listPosition == INVALID_POSITION)
			return -1;
		int position = listPosition - getHeaderViewsCount();
		ListAdapter adapter = getAdapter();
		int dataCount = adapter == null ? 0
				: adapter.getCount() - getHeaderViewsCount() - getFooterViewsCount();
		return position >= 0 && position < dataCount ? position : -1;
	}

	private void updateOpenRows() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof MenuRow)
				((MenuRow) child).setOpen(((MenuRow) child).position == openPosition);
		}
	}

	private void onDown(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		swiping = false;
		touchPosition = toAdapterPosition(pointToPosition((int) downX, (int) downY));
		if (openPosition != -1 && touchPosition != openPosition)
			closeMenu();
	}

	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		return menuCreator != null && touchPosition != -1 && Math.abs(dx) > touchSlop
				&& Math.abs(dx) > 2 * Math.abs(dy);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			onDown(ev);
		} else if (action == MotionEvent.ACTION_MOVE && !swiping && isHorizontalSwipe(ev)) {
			swiping = true;
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			onDown(ev);
		} else if (action == MotionEvent.ACTION_MOVE && !swiping && isHorizontalSwipe(ev)) {
			swiping = true;
			// Ends the press/scroll the list started for this gesture.
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (swiping) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				swiping = false;
				if (ev.getX() < downX)
					openMenu(touchPosition);
				else
					closeMenu();
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/** A bound row: the adapter's view with the menu actions laid over its right end. */
	private final class MenuRow extends FrameLayout {
		View content;
		final LinearLayout menuView;
		int position = -1;
		SwipeMenu menu;
		int menuWidth;

		MenuRow(Context context) {
			super(context);
			menuView = new LinearLayout(context);
			menuView.setOrientation(LinearLayout.HORIZONTAL);
			menuView.setVisibility(View.GONE);
			addView(menuView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT));
		}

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

		void bind(int position, SwipeMenu menu) {
			this.position = position;
			this.menu = menu;
			menuView.removeAllViews();
			menuWidth = 0;
			float density = getResources().getDisplayMetrics().density;
			int count = menu.getMenuItems().size();
			for (int i = 0; i < count; i++) {
				SwipeMenuItem item = menu.getMenuItems().get(i);
				int width = item.getWidth() > 0 ? item.getWidth() : (int) (60 * density);
				menuWidth += width;
				menuView.addView(createItemView(item, i), new LinearLayout.LayoutParams(width,
						LinearLayout.LayoutParams.MATCH_PARENT));
			}
			setOpen(position == openPosition);
		}

		private View createItemView(SwipeMenuItem item, final int index) {
			LinearLayout itemView = new LinearLayout(getContext());
			itemView.setOrientation(LinearLayout.VERTICAL);
			itemView.setGravity(Gravity.CENTER);
			if (item.getBackground() != null)
				itemView.setBackgroundDrawable(item.getBackground());
			if (item.getIcon() != 0) {
				ImageView icon = new ImageView(getContext());
				try {
					icon.setImageResource(item.getIcon());
				} catch (Resources.NotFoundException e) {
					// A missing icon leaves the action blank but still clickable.
				}
				itemView.addView(icon);
			}
			itemView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dispatchMenuItemClick(position, menu, index);
				}
			});
			return itemView;
		}

		void setOpen(boolean open) {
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
			if (convertView instanceof MenuRow) {
				row = (MenuRow) convertView;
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
