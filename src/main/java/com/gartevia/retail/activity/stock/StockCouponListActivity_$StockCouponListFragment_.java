/*
 * Binds the coupon-list fragment's views and arguments and routes some of its calls through extra
 * handling. onCreate registers the fragment with a notifier while super.onCreate runs, and reads
 * the "mStatus" argument into showStatus. onCreateView falls back to inflating a fixed layout when
 * the superclass returns no view. onViewCreated fires the notifier, which calls onViewChanged to
 * bind the list, the refresh layout and the empty-state layout, and then runs setupList and
 * fetchInitialCoupons in that order. showCoupons is re-posted to the main thread, and three
 * methods are timed in the log when INFO logging is on for the tag.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.StockCouponListResponse;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCouponListActivity_$StockCouponListFragment_ extends StockCouponListActivity$StockCouponListFragment
		implements HasViews, OnViewChangedListener {

	private static final String TAG = "StockCouponListFragment";

	/**
	 * Collects the listeners registered during onCreate and calls them back from onViewCreated.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private View contentView_;
	/**
	 * Bound to the main looper, so posted work always runs on the UI thread, whichever thread
	 * posts it.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Installs this instance's notifier so the registration made during super.onCreate lands
		// on it; the previous notifier is put back afterwards so later components are not bound to
		// this fragment.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		registerListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		// The superclass may return no view; only then is the fixed layout inflated, without
		// attaching it to the container.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(2130903200, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		// Cleared before the superclass tears down, so findViewById returns null once the view is
		// gone instead of searching a detached hierarchy.
		contentView_ = null;
		super.onDestroyView();
	}

	@Override
	public View findViewById(int id) {
		// Lookups search only this fragment's own root view and give null before onCreateView or
		// after onDestroyView.
		return (contentView_ == null) ? null : contentView_.findViewById(id);
	}

	public static StockCouponListFragmentBuilder builder() {
		return new StockCouponListFragmentBuilder();
	}

	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// Runs before super.onCreate, so showStatus already holds the argument when superclass
		// code starts; a missing bundle or key leaves the field's existing value.
		loadArguments();
	}

	private void loadArguments() {
		Bundle args_ = getArguments();
		if (args_ != null) {
			if (args_.containsKey("mStatus")) {
				showStatus = args_.getInt("mStatus");
			}
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Notifies only once the view hierarchy exists, so the findViewById calls in onViewChanged
		// can find the views.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setupList() {
		// The finally block writes the exit line and duration even when the superclass call
		// throws.
		if (Log.isLoggable(TAG, Log.INFO)) {
			long startTime_ = System.currentTimeMillis();
			Log.i(TAG, "Entering [void initView()]");
			try {
				super.setupList();
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = (endTime_ - startTime_);
				Log.i(TAG, String.format("Exiting [void initView()], duration in ms: %d", timeMs_));
			}
		} else {
			super.setupList();
		}
	}

	@Override
	public void loadCoupons(RequestParams params) {
		if (Log.isLoggable(TAG, Log.INFO)) {
			long startTime_ = System.currentTimeMillis();
			Log.i(TAG, String.format("Entering [void doGetCouponListTask(params = %s)]", new Object[] { params }));
			try {
				super.loadCoupons(params);
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = (endTime_ - startTime_);
				Log.i(TAG, String.format("Exiting [void doGetCouponListTask(RequestParams)], duration in ms: %d", timeMs_));
			}
		} else {
			super.loadCoupons(params);
		}
	}

	@Override
	public void showCoupons(StockCouponListResponse response) {
		// Returns at once; the superclass update runs later on the main thread through the
		// runnable, not inside this call.
		handler_.post(new StockCouponListFragmentUiRunnable(this, response));
	}

	// Lets the UI-thread runnable reach the superclass implementation
	static void callSuperShowCoupons(StockCouponListActivity_$StockCouponListFragment_ fragment,
			StockCouponListResponse response) {
		// Static bridge, because the runnable cannot call super on the fragment directly.
		fragment.invokeSuperShowCoupons(response);
	}

	private void invokeSuperShowCoupons(StockCouponListResponse response) {
		super.showCoupons(response);
	}

	@Override
	public void fetchInitialCoupons() {
		if (Log.isLoggable(TAG, Log.INFO)) {
			long startTime_ = System.currentTimeMillis();
			Log.i(TAG, "Entering [void initData()]");
			try {
				super.fetchInitialCoupons();
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = (endTime_ - startTime_);
				Log.i(TAG, String.format("Exiting [void initData()], duration in ms: %d", timeMs_));
			}
		} else {
			super.fetchInitialCoupons();
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Fields are bound before setupList and fetchInitialCoupons run, so both calls see the
		// views of the current layout.
		listView = ((PullRefreshListView) hasViews.findViewById(R.id.refresh_list));
		swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.activity_pullrefresh_swipe_refresh_layout));
		layout = ((RelativeLayout) hasViews.findViewById(R.id.nodata));

		setupList();
		fetchInitialCoupons();
	}
}
