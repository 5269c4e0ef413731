/*
 * Shows a StickyListHeadersAdapter in a ListView by binding each adapter row inside a SectionRow
 * that stacks a header slot above the adapter's view. HeaderAdapter passes counts, ids, types and
 * enabled state through unchanged and only decides, per position, whether the slot shows a header.
 * Subclasses override isSectionCollapsed to hide the rows of a section and call refreshSections
 * when that answer changes.
 */
package com.framework.sdk.ui.sticky_headers.list;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * ListView for a StickyListHeadersAdapter. Each row is bound as a vertical pair: the section
 * header (only on the first row of a run of equal header ids) above the adapter's row view. List
 * positions therefore equal adapter positions, so item clicks, getItemAtPosition and
 * setSelection use the adapter's positions. Tapping a header calls the OnHeaderClickListener
 * instead of the item click listener. The headers scroll with the rows.
 */
public class StickyListHeadersListView extends ListView {

	public interface OnHeaderClickListener {
		/**
		 * @param itemPosition
		 *            adapter position of the first row under the header
		 * @param currentlySticky
		 *            whether the header was the one pinned at the top (always false here: headers
		 *            are drawn in place)
		 */
		void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId,
				boolean currentlySticky);
	}

	private OnHeaderClickListener onHeaderClickListener;
	/**
	 * Null when no adapter is set; otherwise it holds the observer registered on the caller's
	 * adapter.
	 */
	private HeaderAdapter headerAdapter;

	public StickyListHeadersListView(Context context) {
		super(context);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Overloads ListView.setAdapter rather than overriding it, so only an adapter passed through
	 * this method gets headers. The old wrapper is released first so that the previous adapter
	 * stops notifying this list.
	 */
	public void setAdapter(StickyListHeadersAdapter adapter) {
		if (headerAdapter != null)
			headerAdapter.release();
		headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
		super.setAdapter(headerAdapter);
	}

	public void setOnHeaderClickListener(OnHeaderClickListener listener) {
		onHeaderClickListener = listener;
	}

	/** Whether the rows under this header id are hidden; none are in this class. */
	boolean isSectionCollapsed(long headerId) {
		return false;
	}

	/** Rebinds the rows after a section was collapsed or expanded. */
	void refreshSections() {
		if (headerAdapter != null)
			headerAdapter.notifyDataSetChanged();
	}

	/** One bound row: header slot (may be empty) and the adapter's view. */
	private static final class SectionRow extends LinearLayout {
		final FrameLayout headerSlot;
		View header;
		View item;

		SectionRow(Context context) {
			super(context);
			setOrientation(LinearLayout.VERTICAL);
			headerSlot = new FrameLayout(context);
			addView(headerSlot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}

		void setHeader(View view) {
			// Only a different view replaces the slot's child, so a header that was rebound from
			// its own convertView stays attached.
			if (header != view) {
				headerSlot.removeAllViews();
				header = view;
				headerSlot.addView(view, new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
			}
		}

		/**
		 * The item view is always added after the header slot, so the header stays above it.
		 */
		void setItem(View view) {
			if (item != view) {
				if (item != null)
					removeView(item);
				item = view;
				addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
	}

	private final class HeaderAdapter extends BaseAdapter {
		private final StickyListHeadersAdapter adapter;
		/**
		 * Forwards the caller's changes to the list's own observers; the wrapper keeps no derived
		 * state, so nothing needs rebuilding.
		 */
		private final DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		};

		HeaderAdapter(StickyListHeadersAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(observer);
		}

		void release() {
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

		/**
		 * Type count and types pass through. Every row is a SectionRow, but a recycled one holds
		 * an item view of the same adapter type, so row.item is a valid convertView.
		 */
		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			SectionRow row = convertView instanceof SectionRow ? (SectionRow) convertView
					: new SectionRow(parent.getContext());
			final long headerId = adapter.getHeaderId(position);
			// A row shows the header only when its id differs from the previous row's; for header
			// ids A, A, B, rows 0 and 2 show headers.
			boolean firstOfSection = position == 0 || adapter.getHeaderId(position - 1) != headerId;
			if (firstOfSection) {
				final View header = adapter.getHeaderView(position, row.header, parent);
				row.setHeader(header);
				row.headerSlot.setVisibility(View.VISIBLE);
				// The listener captures this position and header; a recycled row gets a new
				// listener on its next bind.
				row.headerSlot.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onHeaderClickListener != null)
							onHeaderClickListener.onHeaderClick(StickyListHeadersListView.this,
									header, position, headerId, false);
					}
				});
			} else {
				row.headerSlot.setVisibility(View.GONE);
				row.headerSlot.setOnClickListener(null);
				// setOnClickListener made the slot clickable, and clearing the listener does not
				// undo that, so the flag is reset explicitly.
				row.headerSlot.setClickable(false);
			}
			row.setItem(adapter.getView(position, row.item, parent));
			// Collapsing hides only the item view: the first row of the section keeps its header
			// visible, and the other rows show nothing.
			row.item.setVisibility(isSectionCollapsed(headerId) ? View.GONE : View.VISIBLE);
			return row;
		}
	}
}
