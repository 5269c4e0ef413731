/*
 * Binds the coupon-list activity's pager and tab strip once its content view is set. onCreate
 * registers the activity with its own notifier while super.onCreate runs, restores the previous
 * notifier, and then sets a fixed layout. Every setContentView overload fires the notifier, so
 * onViewChanged binds viewPager and tabStrip and then calls initView. showSoftInput is delayed on
 * the main thread, and initView is timed in the log when INFO logging is on.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.R;
import com.gartevia.retail.views.ChildViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCouponListActivity_ extends StockCouponListActivity implements HasViews, OnViewChangedListener {

	private static final String TAG = "StockCouponListActivity";

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The swap makes the registration done inside super.onCreate land on this activity's
		// notifier, while other components keep the previous one.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		registerListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Called after the notifier is restored; notification still works because setContentView
		// uses onViewChangedNotifier_ directly.
		setContentView(2130903198);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each setContentView call rebinds the fields and runs initView again, so replacing the
		// content also reruns the setup.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	private void registerListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void showSoftInput() {
		// The superclass method runs 500 ms later on the main thread through the runnable; this
		// call returns at once.
		handler_.postDelayed(new StockCouponListActivityRunnable(this), 500L);
	}

	// Lets the delayed runnable reach the superclass implementation
	static void callSuperShowSoftInput(StockCouponListActivity_ activity) {
		// Static bridge, because the runnable cannot call super on the activity directly.
		activity.invokeSuperShowSoftInput();
	}

	private void invokeSuperShowSoftInput() {
		super.showSoftInput();
	}

	@Override
	public void initView() {
		if (Log.isLoggable(TAG, Log.INFO)) {
			long startTime_ = System.currentTimeMillis();
			Log.i(TAG, "Entering [void initView()]");
			try {
				super.initView();
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = (endTime_ - startTime_);
				Log.i(TAG, String.format("Exiting [void initView()], duration in ms: %d", timeMs_));
			}
		} else {
			super.initView();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On platforms older than ECLAIR, a first (non-repeated) back press is turned into
		// onBackPressed; in every case the event still goes on to the superclass.
		if (SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR) {
			if (((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Both fields are bound before initView runs, so it sees the views of the current layout.
		viewPager = ((ChildViewPager) hasViews.findViewById(R.id.view_pager));
		tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.pager_tab_strip));
		initView();
	}
}
