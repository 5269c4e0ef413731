/*
 * Scroll listener for the goods list that first forwards each event to the list view's own
 * handlers and then records the scroll position in the activity. The scroll-to-top button and a
 * position hint are shown while touch-scrolling or flinging. The hint is hidden when idle, and the
 * button is hidden once the first item is at the top.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class GoodsListScrollListener implements OnScrollListener {
	final GoodsListActivity activity;

	GoodsListScrollListener(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScroll(AbsListView v, int fistVisibleIndex, int visibleCount, int totalCount) {
		activity.listView.doOnScroll(v, fistVisibleIndex, visibleCount, totalCount);
		// totalItems receives the first visible index, not the total count.
		activity.totalItems = fistVisibleIndex;
		activity.visibleItems = visibleCount;
		if (fistVisibleIndex == 0) {
			activity.scrollTopButton.setVisibility(View.GONE);
		}

		// The hint reads position/total, with totalCount minus 2 as the total; e.g. first 10,
		// visible 5, total 40 gives 14/38.
		if (fistVisibleIndex + visibleCount != totalCount) {
			activity.emptyHint.setText(fistVisibleIndex + visibleCount - 1 + "/" + (totalCount - 2));
		} else if (visibleCount >= totalCount) {
			activity.emptyHint.setText(totalCount - 2 + "/" + (totalCount - 2));
		} else
			activity.emptyHint.setText(fistVisibleIndex + visibleCount - 2 + "/" + (totalCount - 2));
	}

	@Override
	public void onScrollStateChanged(AbsListView v, int scrollState) {
		activity.listView.doOnScrollStateChanged(v, scrollState);
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_FLING:
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			activity.scrollTopButton.setVisibility(View.VISIBLE);
			activity.emptyHint.setVisibility(View.VISIBLE);
			break;
		case OnScrollListener.SCROLL_STATE_IDLE:
			activity.emptyHint.setVisibility(View.GONE);
			break;
		}
	}
}
