/*
 * Subclass that is actually launched: it fills whichTab from the intent extras, binds the
 * annotated views and click handlers, and wraps the traced methods with timing logs. onCreate
 * installs its own view-change notifier around the base onCreate. As a result, the base class's
 * setContentView triggers onViewChanged, which binds the views and then calls initData2.
 * checkAppUpdate is moved onto the main looper instead of running inline.
 */
package com.gartevia.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysMainActivity_
		extends com.gartevia.retail.activity.SysMainActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Tag checked with Log.isLoggable, so the trace messages are only written when INFO logging is
	 * enabled for it.
	 */
	private static final String TAG = "SysMainActivity";

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is saved and restored afterwards, so the swap lasts only for this
		// activity's own onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewChangedNotifier_);
		// Extras must be injected before super.onCreate, because the base onCreate reads whichTab
		// in its switch.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
	}

	private void injectExtras_() {
		Bundle extras = getIntent().getExtras();
		// Without a "whichTab" extra the field keeps its default of 0.
		if (extras != null && extras.containsKey("whichTab")) {
			// The extra must be stored as a serializable Integer; any other type makes this cast
			// throw.
			whichTab = (Integer) extras.getSerializable("whichTab");
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each setContentView variant notifies only after the layout is in place, so onViewChanged
		// finds the new views.
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads the extras for a new intent. whichTab is only read in onCreate, so this updates
		// the field without switching tabs.
		injectExtras_();
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Any id missing from the layout leaves its field null, and the listeners below are
		// attached only to views that were found.
		tab2Icon = (ImageView) hasViews.findViewById(R.id.tab2_icon);
		tab3Icon = (ImageView) hasViews.findViewById(R.id.tab3_icon);
		tab0Label = (TextView) hasViews.findViewById(R.id.tab0_label);
		tab0Icon = (ImageView) hasViews.findViewById(R.id.tab0_icon);
		tab1Icon = (ImageView) hasViews.findViewById(R.id.tab1_icon);
		tab1Label = (TextView) hasViews.findViewById(R.id.tab1_label);
		tab1Layout = (RelativeLayout) hasViews.findViewById(R.id.tab1);
		tab0Layout = (RelativeLayout) hasViews.findViewById(R.id.tab0);
		overlayLayout = (RelativeLayout) hasViews
				.findViewById(R.id.overlay_layout);
		tab3Label = (TextView) hasViews.findViewById(R.id.tab3_label);
		tab2Label = (TextView) hasViews.findViewById(R.id.tab2_label);
		overlayImage = (ImageView) hasViews.findViewById(R.id.overlay_image);
		overlayButton = (ImageView) hasViews.findViewById(R.id.overlay_button);
		tab2Layout = (RelativeLayout) hasViews.findViewById(R.id.tab2);
		tab3Layout = (RelativeLayout) hasViews.findViewById(R.id.tab3);
		if (tab0Layout != null) {
			tab0Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SysMainActivity_.this.initClick(view);
				}
			});
		}
		if (tab1Layout != null) {
			tab1Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SysMainActivity_.this.initClick(view);
				}
			});
		}
		if (tab3Layout != null) {
			tab3Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SysMainActivity_.this.initClick(view);
				}
			});
		}
		if (tab2Layout != null) {
			tab2Layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SysMainActivity_.this.initClick(view);
				}
			});
		}
		if (overlayButton != null) {
			overlayButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SysMainActivity_.this.initClick(view);
				}
			});
		}
		if (overlayLayout != null) {
			overlayLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SysMainActivity_.this.initClick(view);
				}
			});
		}
		// Called last, after every view field has been bound, so initData2 and what it starts can
		// rely on them.
		initData2();
	}

	@Override
	public void initData2() {
		// The call is timed only when INFO logging is enabled for the tag. The finally block logs
		// the exit and duration even if the call throws.
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG, "Entering [void initData()]");
			long startTimeInMillis = System.currentTimeMillis();
			try {
				super.initData2();
			} finally {
				Log.i(
						TAG,
						String.format(
								"Exiting [void initData()], duration in ms: %d",
								(System.currentTimeMillis() - startTimeInMillis)));
			}
		} else {
			super.initData2();
		}
	}

	@Override
	public void doGetRetailDetailTask2(Context context) {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG,
					String.format(
							"Entering [void doGetRetailDetailTask(context = %s)]",
							context));
			long startTimeInMillis = System.currentTimeMillis();
			try {
				super.doGetRetailDetailTask2(context);
			} finally {
				Log.i(
						TAG,
						String.format(
								"Exiting [void doGetRetailDetailTask(Context)], duration in ms: %d",
								(System.currentTimeMillis() - startTimeInMillis)));
			}
		} else {
			super.doGetRetailDetailTask2(context);
		}
	}

	@Override
	public void doGetRetailIsLineTask2(Context context, RequestParams params) {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(
					TAG,
					String.format(
							"Entering [void doGetRetailIsLineTask(context = %s, params = %s)]",
							context, params));
			long startTimeInMillis = System.currentTimeMillis();
			try {
				super.doGetRetailIsLineTask2(context, params);
			} finally {
				Log.i(
						TAG,
						String.format(
								"Exiting [void doGetRetailIsLineTask(Context, RequestParams)], duration in ms: %d",
								(System.currentTimeMillis() - startTimeInMillis)));
			}
		} else {
			super.doGetRetailIsLineTask2(context, params);
		}
	}

	@Override
	public void checkAppUpdate() {
		// Posted even when already on the main thread, so the update check runs after the current
		// message rather than inline.
		handler_.post(new SysMainVersionCheckRunnable(this));
	}

	/**
	 * Static route to the base implementation, letting outside code reach super.checkAppUpdate
	 * without going through the posting override.
	 */
	static void checkAppUpdate(SysMainActivity_ activity) {
		activity.superCheckAppUpdate();
	}

	private void superCheckAppUpdate() {
		super.checkAppUpdate();
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void getUnreadMessagesCount() {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG,
					"Entering [void doGetUnreadMessagesCountTask()]");
			long startTimeInMillis = System.currentTimeMillis();
			try {
				super.getUnreadMessagesCount();
			} finally {
				Log.i(
						TAG,
						String.format(
								"Exiting [void doGetUnreadMessagesCountTask()], duration in ms: %d",
								(System.currentTimeMillis() - startTimeInMillis)));
			}
		} else {
			super.getUnreadMessagesCount();
		}
	}

	@Override
	@Subscribe
	public void initEvent(QGEvent event) {
		// Re-declared with @Subscribe on the concrete class that is registered with the bus, and
		// delegates straight to the base handler.
		super.initEvent(event);
	}
}
