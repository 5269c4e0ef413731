/*
 * Runnable that scrolls the order detail activity's scrollView all the way to the top with
 * fullScroll(FOCUS_UP).
 */
package com.gartevia.retail.activity.stock;

import android.widget.ScrollView;

class ScrollToTopTask implements Runnable {
	final StockOrderDetailActivity activity;
	
	ScrollToTopTask(final StockOrderDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.scrollView.fullScroll(ScrollView.FOCUS_UP);
	}
}
