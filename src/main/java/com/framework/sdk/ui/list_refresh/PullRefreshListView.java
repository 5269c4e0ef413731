/*
 * A few flags hold the state: hasMore and gettingMore decide whether a fetch may start and what
 * the foot row shows, and refreshing decides whether the head row shows. updateHead and updateFoot
 * redraw the rows from those flags. A fetch starts only through startGetMore, either from a foot
 * tap or from a runnable posted by the scroll callbacks. Scroll tracking keeps each position's
 * last height and adds them up to estimate the content offset.
 */
package com.framework.sdk.ui.list_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.framework.sdk.ui.observablescrollview.ObservableScrollViewCallbacks;
import com.framework.sdk.ui.observablescrollview.ScrollState;

/**
 * ListView with a head row (refresh indicator) and a foot row (load-more indicator), both built in
 * code and added before any adapter, so the list always has two extra rows and item clicks must
 * read items through the AdapterView's own (wrapped) adapter.
 * <p>
 * Load-more: while setHasMore() is in effect and no page is being fetched, reaching the foot row
 * (or tapping it) calls OnGetMoreListener.onGetMore() once; getMoreComplete() ends the fetch and
 * setNoMore() turns the feature off. Scroll events reach doOnScroll/doOnScrollStateChanged through
 * the list's own scroll listener; a caller that installs its own OnScrollListener must forward to
 * these two methods itself.
 * <p>
 * The scroll offset of the content is tracked for getCurrentScrollY() and reported to an
 * ObservableScrollViewCallbacks together with the touch phases.
 */
public class PullRefreshListView extends ListView {

	public interface OnGetMoreListener {
		void onGetMore();
	}

	private OnGetMoreListener onGetMoreListener;
	/**
	 * True while more pages may be fetched; set by setHasMore and cleared by setNoMore.
	 */
	private boolean hasMore;
	/**
	 * True from the start of a fetch until getMoreComplete, and blocks a second fetch meanwhile.
	 */
	private boolean gettingMore;
	private boolean refreshing;

	private LinearLayout headView;
	private ProgressBar headProgress;
	private TextView headTitle;
	private LinearLayout footView;
	private ProgressBar footProgress;
	private TextView footTitle;

	private ObservableScrollViewCallbacks scrollViewCallbacks;
	/**
	 * The last measured height of each list position, the head row included.
	 */
	private final SparseIntArray childHeights = new SparseIntArray();
	private int currentScrollY;
	private int prevScrollY;
	private ScrollState scrollState = ScrollState.STOP;
	/**
	 * True only for the first scroll report after a finger goes down.
	 */
	private boolean firstScroll;
	private boolean dragging;

	/**
	 * A single instance, so removeCallbacks can drop a queued fetch before another is posted; at
	 * most one is ever pending.
	 */
	private final Runnable getMoreRunnable = new Runnable() {
		@Override
		public void run() {
			startGetMore();
		}
	};

	public PullRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// 10 dp converted to pixels, for example 30 at density 3.
		int padding = (int) (10 * context.getResources().getDisplayMetrics().density);

		headView = new LinearLayout(context);
		headView.setOrientation(LinearLayout.HORIZONTAL);
		headView.setGravity(Gravity.CENTER);
		headProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headTitle = new TextView(context);
		headTitle.setText("正在刷新...");
		headTitle.setPadding(padding, padding, padding, padding);
		headView.addView(headProgress);
		headView.addView(headTitle);
		// Added in the constructor, before any adapter, which older platforms require; false keeps
		// the row from being selected.
		addHeaderView(headView, null, false);

		footView = new LinearLayout(context);
		footView.setOrientation(LinearLayout.HORIZONTAL);
		footView.setGravity(Gravity.CENTER);
		footProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footTitle = new TextView(context);
		footTitle.setPadding(padding, padding, padding, padding);
		footView.addView(footProgress);
		footView.addView(footTitle);
		footView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap goes straight to startGetMore, whose checks ignore taps during a fetch or
				// when no more pages exist.
				startGetMore();
			}
		});
		addFooterView(footView, null, false);

		// super is called so the list installs its own listener; a later setOnScrollListener from
		// a caller replaces it.
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
				doOnScrollStateChanged(view, state);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				doOnScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		// All flags start false, so both rows start empty.
		updateHead();
		updateFoot();
	}

	public void setOnGetMoreListener(OnGetMoreListener listener) {
		onGetMoreListener = listener;
	}

	/** More pages exist: the foot row offers loading them. */
	public void setHasMore() {
		hasMore = true;
		updateFoot();
	}

	/** No further page: load-more is off and the foot row is empty. */
	public void setNoMore() {
		hasMore = false;
		// Drops a fetch that a scroll event has already queued.
		removeCallbacks(getMoreRunnable);
		updateFoot();
	}

	/** Ends the refresh indicator of the head row. */
	public void refreshComplete() {
		refreshing = false;
		updateHead();
	}

	/** Ends the current page fetch, so the next one can start. */
	public void getMoreComplete() {
		gettingMore = false;
		updateFoot();
	}

	public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
		scrollViewCallbacks = callbacks;
	}

	/** Vertical offset of the content in pixels (0 at the top). */
	public int getCurrentScrollY() {
		return currentScrollY;
	}

	/**
	 * Scroll handling: tracks the content offset and starts a page fetch once the foot row is on
	 * screen.
	 */
	public void doOnScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		trackScrollY();
		// Head and foot rows are excluded: 22 rows with one head and one foot are 20 data rows,
		// and an empty list (2 rows) never triggers a fetch.
		int dataRows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
		// Example: first visible row 15 plus 7 visible rows reaches 22 of 22, the foot row, so a
		// fetch is queued.
		if (hasMore && !gettingMore && onGetMoreListener != null && dataRows > 0
				&& visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Posted, because this also runs inside layout passes.
			removeCallbacks(getMoreRunnable);
			post(getMoreRunnable);
		}
	}

	public void doOnScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes both extra rows, so the last position is the foot row.
		int dataRows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && hasMore && !gettingMore
				&& dataRows > 0 && getLastVisiblePosition() >= getCount() - 1) {
			removeCallbacks(getMoreRunnable);
			post(getMoreRunnable);
		}
	}

	private void startGetMore() {
		// Checked again when the runnable runs, since setNoMore or another fetch may have happened
		// between posting and running.
		if (!hasMore || gettingMore || onGetMoreListener == null)
			return;
		// Set before calling the listener, so a fetch started from inside it, or a scroll
		// meanwhile, is refused.
		gettingMore = true;
		updateFoot();
		onGetMoreListener.onGetMore();
	}

	private void updateHead() {
		headProgress.setVisibility(refreshing ? View.VISIBLE : View.GONE);
		headTitle.setVisibility(refreshing ? View.VISIBLE : View.GONE);
	}

	private void updateFoot() {
		if (!hasMore) {
			footProgress.setVisibility(View.GONE);
			footTitle.setVisibility(View.GONE);
		} else if (gettingMore) {
			footProgress.setVisibility(View.VISIBLE);
			footTitle.setVisibility(View.VISIBLE);
			footTitle.setText("正在加载...");
		} else {
			footProgress.setVisibility(View.GONE);
			footTitle.setVisibility(View.VISIBLE);
			footTitle.setText("加载更多");
		}
	}

	private void trackScrollY() {
		// Nothing is laid out yet, so the offset and state keep their previous values.
		if (getChildCount() == 0)
			return;
		int first = getFirstVisiblePosition();
		for (int i = 0; i < getChildCount(); i++) {
			// Heights are stored by list position, so rows that scroll away keep their measured
			// height.
			childHeights.put(first + i, getChildAt(i).getHeight());
		}
		View firstChild = getChildAt(0);
		int above = 0;
		// Example: rows 0 to 4 measured at 100 px, and first visible row 5 with its top at -30,
		// with no padding, gives 500 + 30 = 530.
		for (int i = 0; i < first; i++) {
			// Rows never laid out count as high as the first visible row.
			above += childHeights.get(i, firstChild.getHeight());
		}
		currentScrollY = above - firstChild.getTop() + getPaddingTop();
		if (scrollViewCallbacks != null) {
			scrollViewCallbacks.onScrollChanged(currentScrollY, firstScroll, dragging);
			firstScroll = false;
		}
		// A growing offset means the content is moving up; an unchanged offset keeps the previous
		// state.
		if (currentScrollY > prevScrollY)
			scrollState = ScrollState.UP;
		else if (currentScrollY < prevScrollY)
			scrollState = ScrollState.DOWN;
		prevScrollY = currentScrollY;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch resets the phase: the next scroll report counts as the first, and the
			// state restarts at STOP.
			firstScroll = true;
			dragging = true;
			scrollState = ScrollState.STOP;
			if (scrollViewCallbacks != null)
				scrollViewCallbacks.onDownMotionEvent();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			if (scrollViewCallbacks != null)
				scrollViewCallbacks.onUpOrCancelMotionEvent(scrollState);
			break;
		default:
			break;
		}
		// Only observes the event; dispatch always continues to the list.
		return super.dispatchTouchEvent(ev);
	}
}
