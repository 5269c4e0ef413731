package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container: the support SwipeRefreshLayout with its own listener
 * type, so screens implement MySwipeRefreshLayout.OnRefreshListener.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public MySwipeRefreshLayout(Context context) {
		super(context);
	}

	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The listener is called when a pull gesture starts a refresh (not for setRefreshing(true)).
	 */
	public void setOnRefreshListener(final OnRefreshListener listener) {
		if (listener == null) {
			super.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) null);
			return;
		}
		super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				listener.onRefresh();
			}
		});
	}
}
