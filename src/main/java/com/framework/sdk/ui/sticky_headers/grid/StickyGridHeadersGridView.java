/*
 * Shows a StickyGridHeadersSimpleAdapter in a GridView by flattening it into a table of item,
 * header and filler cells. HeaderGridAdapter builds that table from the adapter's header ids and
 * the current column count. It rebuilds the table when the adapter reports a change or when
 * onMeasure reports a new column count, and GridView reads the table as its adapter. HeaderCell
 * sizes a header view to the grid's inner width so that it spans its row. The wrapped click
 * listener maps each grid position back through the table, so callers see adapter positions.
 */
package com.framework.sdk.ui.sticky_headers.grid;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * GridView for a StickyGridHeadersSimpleAdapter. A header row is inserted before each run of
 * cells with the same header id: the header takes the first cell of a fresh grid row and is drawn
 * across the full width, the rest of that row and the end of the previous section are empty
 * cells. The item click listener receives adapter positions and only fires for real cells. The
 * headers scroll with the cells; setAreHeadersSticky only records the wish.
 */
public class StickyGridHeadersGridView extends GridView {

	/**
	 * Kinds stored in the first slot of each cell entry; only ITEM cells point at a real adapter
	 * row.
	 */
	private static final int ITEM = 0;
	private static final int HEADER = 1;
	private static final int FILLER = 2;

	private HeaderGridAdapter headerAdapter;
	private boolean areHeadersSticky = true;

	public StickyGridHeadersGridView(Context context) {
		super(context);
		init();
	}

	public StickyGridHeadersGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public StickyGridHeadersGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// Header cells draw beyond their own column.
		setClipChildren(false);
	}

	public void setAreHeadersSticky(boolean areHeadersSticky) {
		this.areHeadersSticky = areHeadersSticky;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (headerAdapter != null)
			headerAdapter.release();
		if (adapter instanceof StickyGridHeadersSimpleAdapter) {
			headerAdapter = new HeaderGridAdapter((StickyGridHeadersSimpleAdapter) adapter);
			super.setAdapter(headerAdapter);
		} else {
			headerAdapter = null;
			super.setAdapter(adapter);
		}
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		if (listener == null) {
			super.setOnItemClickListener(null);
			return;
		}
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (headerAdapter == null) {
					listener.onItemClick(parent, view, position, id);
					return;
				}
				// Maps a grid position to {kind, adapter position}. With three columns and header
				// ids A, A, B, B, B the table is H0 F0 F0 I0 I1 F1 H2 F2 F2 I2 I3 I4, so a tap on
				// grid position 10 reaches the listener as position 3. The id passed on is the
				// grid's id, which for item cells is the adapter's own item id.
				int[] cell = headerAdapter.cellAt(position);
				if (cell[0] == ITEM)
					listener.onItemClick(parent, view, cell[1], id);
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The column count is read only after GridView's own measure has worked it out. setColumns
		// rebuilds only when the count changed, so the relayout it requests does not repeat.
		if (headerAdapter != null)
			headerAdapter.setColumns(getNumColumns());
	}

	/** Cell holding a header view that is measured and laid out to the grid's inner width. */
	private final class HeaderCell extends FrameLayout {
		View header;

		HeaderCell(Context context) {
			super(context);
			setClipChildren(false);
		}

		void setHeader(View view) {
			if (header != view) {
				removeAllViews();
				header = view;
				addView(view);
			}
		}

		private int rowWidth(int fallback) {
			int width = StickyGridHeadersGridView.this.getWidth()
					- StickyGridHeadersGridView.this.getPaddingLeft()
					- StickyGridHeadersGridView.this.getPaddingRight();
			// Before the grid has a width, the header falls back to the cell's own width.
			return width > 0 ? width : fallback;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// The cell reports only its column width to the grid but measures the header at the
			// full row width, so the header spills over the filler cells to its right. Clipping is
			// off in both the grid and the cell so that it can draw there.
			int cellWidth = MeasureSpec.getSize(widthMeasureSpec);
			int height = 0;
			if (header != null) {
				ViewGroup.LayoutParams lp = header.getLayoutParams();
				// A fixed positive layout height is used exactly; match_parent, wrap_content or
				// missing params let the header take its natural height.
				int heightSpec = lp != null && lp.height > 0
						? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				header.measure(MeasureSpec.makeMeasureSpec(rowWidth(cellWidth), MeasureSpec.EXACTLY),
						heightSpec);
				height = header.getMeasuredHeight();
			}
			setMeasuredDimension(cellWidth, height);
		}

		@Override
		protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
			if (header != null)
				header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		}
	}

	private final class HeaderGridAdapter extends BaseAdapter {
		private final StickyGridHeadersSimpleAdapter adapter;
		private int columns = 1;
		/** Per grid position: {kind, adapter position}. */
		private final List<int[]> cells = new ArrayList<int[]>();
		private final DataSetObserver observer = new DataSetObserver() {
			@Override
			public void onChanged() {
				// Rebuilding before notifying makes the grid read its counts and cells from the
				// new table.
				rebuild();
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				rebuild();
				notifyDataSetInvalidated();
			}
		};

		HeaderGridAdapter(StickyGridHeadersSimpleAdapter adapter) {
			this.adapter = adapter;
			adapter.registerDataSetObserver(observer);
			int requested = getNumColumns();
			columns = requested > 0 ? requested : 1;
			rebuild();
		}

		void release() {
			adapter.unregisterDataSetObserver(observer);
		}

		void setColumns(int numColumns) {
			int value = numColumns > 0 ? numColumns : 1;
			if (value != columns) {
				columns = value;
				rebuild();
				notifyDataSetChanged();
			}
		}

		/**
		 * For each new header id, the current grid row is first padded with fillers that point at
		 * the previous item. Then the header is added, followed by columns - 1 fillers so that it
		 * owns a whole row, and the items start on the next row. An empty adapter gives an empty
		 * table. Ids are compared only between neighbours, so an id that comes back later starts a
		 * new section.
		 */
		private void rebuild() {
			cells.clear();
			int count = adapter.getCount();
			for (int i = 0; i < count; i++) {
				if (i == 0 || adapter.getHeaderId(i) != adapter.getHeaderId(i - 1)) {
					while (cells.size() % columns != 0)
						cells.add(new int[] { FILLER, i - 1 });
					cells.add(new int[] { HEADER, i });
					for (int c = 1; c < columns; c++)
						cells.add(new int[] { FILLER, i });
				}
				cells.add(new int[] { ITEM, i });
			}
		}

		int[] cellAt(int position) {
			return cells.get(position);
		}

		@Override
		public int getCount() {
			return cells.size();
		}

		@Override
		public Object getItem(int position) {
			int[] cell = cells.get(position);
			return cell[0] == ITEM ? adapter.getItem(cell[1]) : null;
		}

		@Override
		public long getItemId(int position) {
			int[] cell = cells.get(position);
			return cell[0] == ITEM ? adapter.getItemId(cell[1]) : -1;
		}

		@Override
		public boolean areAllItemsEnabled() {
			// Must be false for GridView to consult isEnabled, which keeps headers and fillers
			// from being selected or clicked.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			int[] cell = cells.get(position);
			return cell[0] == ITEM && adapter.isEnabled(cell[1]);
		}

		@Override
		public int getViewTypeCount() {
			// Adds two types after the adapter's own range 0..count-1, one for headers and one for
			// fillers, so recycled views come back only to cells of the same kind.
			return adapter.getViewTypeCount() + 2;
		}

		@Override
		public int getItemViewType(int position) {
			int[] cell = cells.get(position);
			if (cell[0] == HEADER)
				return adapter.getViewTypeCount();
			if (cell[0] == FILLER)
				return adapter.getViewTypeCount() + 1;
			return adapter.getItemViewType(cell[1]);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int[] cell = cells.get(position);
			if (cell[0] == HEADER) {
				HeaderCell headerCell = convertView instanceof HeaderCell ? (HeaderCell) convertView
						: new HeaderCell(parent.getContext());
				// The header currently in the cell is passed as convertView so the adapter can
				// rebind it; setHeader swaps children only when a different view comes back.
				headerCell.setHeader(adapter.getHeaderView(cell[1], headerCell.header, parent));
				return headerCell;
			}
			if (cell[0] == FILLER) {
				View filler = convertView != null ? convertView : new View(parent.getContext());
				filler.setVisibility(View.INVISIBLE);
				return filler;
			}
			return adapter.getView(cell[1], convertView, parent);
		}
	}
}
