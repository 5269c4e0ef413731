/*
 * Subclass that carries out SettingActivity's annotations at run time. onCreate reads the
 * isShowTitle extra, and setContentView triggers onViewChanged. onViewChanged binds each view
 * field, attaches click listeners that route to initClick, then calls initView and initData.
 * Methods meant for the UI thread are posted to a main-looper Handler, uploadPictures is queued on
 * BackgroundExecutor, and traced methods are wrapped in entry and exit timing logs.
 * onActivityResult sends request codes 1 and 2 to the picture and crop handlers.
 */
package com.gartevia.retail.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailDetailResponse;
import com.squareup.otto.Subscribe;

import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Starting SettingActivity itself would skip the view binding, click listeners and extra injection
 * done here.
 */
public final class SettingActivity_ extends SettingActivity implements
		HasViews, OnViewChangedListener {
	/**
	 * Collects view-changed listeners for this activity; init_ registers onViewChanged with it.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Main-looper handler used for every UI-thread post and for the delayed soft-input call.
	 */
	private Handler handler_ = new Handler(Looper.getMainLooper());

	// Lets the posted runnable reach the superclass implementation
	static void runTask(SettingActivity_ activity) {
		activity.superShowSoftInput();
	}

	/**
	 * Calls the superclass showSoftInput directly, without the 500 ms delay of the override below.
	 */
	private void superShowSoftInput() {
		super.showSoftInput();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This activity's notifier is made current so that init_ registers onViewChanged with it;
		// the previous notifier is restored after super.onCreate.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		// init_ runs before super.onCreate, so showTitle already holds the extra while the base
		// class creates itself.
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout notifies the notifier, which calls onViewChanged and so starts the
		// first load during onCreate.
		setContentView(R.layout.activity_setting);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the logout menu before the superclass adds its own items.
		getMenuInflater().inflate(R.menu.logout, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only action_logout is consumed here, through initMenuItem; other items go to the
		// superclass.
		switch (item.getItemId()) {
		case R.id.action_logout:
			initMenuItem(item);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant notifies, so replacing the content rebinds the fields and
		// runs initView and initData again.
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

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A new intent re-reads the extra, but the views keep their current title mode until
		// initView runs again.
		injectExtras_();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			// The key is isShowTitle, and without it showTitle keeps its false default. A value
			// that is not a Boolean fails the cast.
			if (extras_.containsKey("isShowTitle")) {
				showTitle = ((Boolean) extras_.getSerializable("isShowTitle"));
			}
		}
	}

	@Override
	public void onViewChanged(HasViews view) {
		// An id missing from the layout leaves its field null, and listeners below are attached
		// only to views that exist.
		provinceText = ((TextView) view.findViewById(R.id.provinceText));
		retailDetailLayout = ((RelativeLayout) view
				.findViewById(R.id.retailDetailLayout));
		shopImage = ((ImageView) view.findViewById(R.id.shopImage));
		regionText = ((TextView) view.findViewById(R.id.regionText));
		contentLayout = ((RelativeLayout) view.findViewById(R.id.contentLayout));
		refreshLayout = ((MySwipeRefreshLayout) view
				.findViewById(R.id.refreshLayout));
		securityLayout = ((RelativeLayout) view
				.findViewById(R.id.securityLayout));
		aboutLayout = ((RelativeLayout) view.findViewById(R.id.aboutLayout));
		qualificationLayout = ((RelativeLayout) view
				.findViewById(R.id.qualificationLayout));
		deliveryIcon = ((ImageView) view.findViewById(R.id.deliveryIcon));
		cityText = ((TextView) view.findViewById(R.id.cityText));
		titleText = ((TextView) view.findViewById(R.id.titleText));
		// The logout view has no field and is used only for its listener.
		View view_logout = view.findViewById(R.id.logout);

		if (shopImage != null) {
			shopImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SettingActivity_.this.initClick(view);
				}
			});
		}

		if (retailDetailLayout != null) {
			retailDetailLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SettingActivity_.this.initClick(view);
				}
			});
		}
		if (qualificationLayout != null) {
			qualificationLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SettingActivity_.this.initClick(view);
				}
			});
		}
		if (securityLayout != null) {
			securityLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SettingActivity_.this.initClick(view);
				}
			});
		}
		if (aboutLayout != null) {
			aboutLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SettingActivity_.this.initClick(view);
				}
			});
		}
		if (view_logout != null) {
			view_logout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					SettingActivity_.this.initClick(view);
				}
			});
		}
		// initView runs before initData so the toolbar or title layout is set up before any data
		// fills it.
		initView();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only below SDK level 5 is a first back press turned into onBackPressed; the key always
		// goes on to the superclass.
		if (SdkVersionHelper.getSdkInt() < 5
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			final Intent data) {
		// The superclass sees every result first, and codes other than 1 and 2 are left to it.
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			onPictureChosen(resultCode, data);
			break;
		case 2:
			onCropFinished(resultCode, data);
			break;
		default:
			break;
		}
	}

	@Override
	public void showSoftInput() {

		// Opens the soft keyboard 500 ms later on the main thread.
		handler_.postDelayed(new Runnable() {
			@Override
			public void run() {
				SettingActivity_.super.showSoftInput();
			}
		}, 500L);

	}

	@Override
	public void uploadPictures(final Map<String, String> params) {

		// Queued on BackgroundExecutor so the network call leaves the calling thread and this
		// method returns at once.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				SettingActivity_.super.uploadPictures(params);
			}
		});
	}

	@Override
	public void onSubmitResult(final BaseResponse result) {

		// Posted even when already on the main thread, so it runs after the current message
		// finishes; the same holds for the other posts below.
		handler_.post(new Runnable() {
			@Override
			public void run() {
				SettingActivity_.super.onSubmitResult(result);
			}
		});
	}

	@Override
	public void loadRetailDetail() {
		// Entry, exit and duration are logged only when INFO is loggable for the SettingActivity
		// tag, and the finally block logs the exit even if the call throws. The messages carry the
		// names shown, not this method's name.
		if (Log.isLoggable("SettingActivity", Log.INFO)) {
			Log.i("SettingActivity", "Entering [void doGetRetailDetailTask()]");
			long startTime_ = System.currentTimeMillis();
			try {
				SettingActivity_.super.loadRetailDetail();
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = endTime_ - startTime_;
				Log.i("SettingActivity",
						String.format(
								"Exiting [void doGetRetailDetailTask()], duration in ms: %d",
								timeMs_));
			}
		} else {
			SettingActivity_.super.loadRetailDetail();
		}
	}

	@Override
	public void submitRetailInfo(final RequestParams param) {
		// Uses the same timing wrapper, and the entry line also prints the params object.
		if (Log.isLoggable("SettingActivity", Log.INFO)) {
			Log.i("SettingActivity",
					String.format(
							"Entering [void doSubmitRetailInfoTask(param = %s)]",
							param));
			long startTime_ = System.currentTimeMillis();
			try {
				SettingActivity_.super.submitRetailInfo(param);
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = endTime_ - startTime_;
				Log.i("SettingActivity",
						String.format(
								"Exiting [void doSubmitRetailInfoTask(RequestParams)], duration in ms: %d",
								timeMs_));
			}
		} else {
			SettingActivity_.super.submitRetailInfo(param);
		}
	}

	@Override
	public void onRetailDetailLoaded(final RetailDetailResponse result) {

		handler_.post(new Runnable() {
			@Override
			public void run() {
				SettingActivity_.super.onRetailDetailLoaded(result);
			}
		});
	}

	@Override
	public void onSettingSaved(final BaseResponse result) {

		handler_.post(new Runnable() {
			@Override
			public void run() {
				SettingActivity_.super.onSettingSaved(result);
			}
		});
	}

	@Override
	public void initClick(View view) {
		// Timing wrapper around the click dispatch; the listener on every bound view goes through
		// it.
		if (Log.isLoggable("SettingActivity", Log.INFO)) {
			Log.i("SettingActivity", String.format("Entering [void initClick(v = %s)]", view));
			long startTime_ = System.currentTimeMillis();
			try {
				SettingActivity_.super.initClick(view);
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = endTime_ - startTime_;
				Log.i("SettingActivity", String.format(
						"Exiting [void initClick(View)], duration in ms: %d",
						timeMs_));
			}
		} else {
			SettingActivity_.super.initClick(view);
		}
	}

	@Override
	public void initData() {
		if (Log.isLoggable("SettingActivity", Log.INFO)) {
			Log.i("SettingActivity", "Entering [void initData()]");
			long startTime_ = System.currentTimeMillis();
			try {
				SettingActivity_.super.initData();
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = endTime_ - startTime_;
				Log.i("SettingActivity", String.format(
						"Exiting [void initData()], duration in ms: %d",
						timeMs_));
			}
		} else {
			SettingActivity_.super.initData();
		}
	}

	@Subscribe
	@Override
	public void initEvent(QGEvent qgEvent) {
		// Uses the same timing wrapper, printing the event on entry.
		if (Log.isLoggable("SettingActivity", Log.INFO)) {
			Log.i("SettingActivity",
					String.format("Entering [void initEvent(qgEvent = %s)]",
							qgEvent));
			long startTime_ = System.currentTimeMillis();
			try {
				SettingActivity_.super.initEvent(qgEvent);
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = endTime_ - startTime_;
				Log.i("SettingActivity", String.format(
						"Exiting [void initEvent(QGEvent)], duration in ms: %d",
						timeMs_));
			}
		} else {
			SettingActivity_.super.initEvent(qgEvent);
		}
	}

	@Override
	public void initMenuItem(MenuItem menuItem) {
		// Uses the same timing wrapper around the menu handling.
		if (Log.isLoggable("SettingActivity", Log.INFO)) {
			Log.i("SettingActivity", String.format(
					"Entering [void initMenuItem(item = %s)]", menuItem));
			long startTime_ = System.currentTimeMillis();
			try {
				SettingActivity_.super.initMenuItem(menuItem);
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = endTime_ - startTime_;
				Log.i("SettingActivity", String.format(
						"Exiting [void initMenuItem(MenuItem)], duration in ms: %d",
						timeMs_));
			}
		} else {
			SettingActivity_.super.initMenuItem(menuItem);
		}
	}

	@Override
	public void initView() {
		// Uses the same timing wrapper around the view setup that onViewChanged calls before
		// initData.
		if (Log.isLoggable("SettingActivity", Log.INFO)) {
			Log.i("SettingActivity", "Entering [void initView()]");
			long startTime_ = System.currentTimeMillis();
			try {
				SettingActivity_.super.initView();
			} finally {
				long endTime_ = System.currentTimeMillis();
				long timeMs_ = endTime_ - startTime_;
				Log.i("SettingActivity", String.format(
						"Exiting [void initView()], duration in ms: %d",
						timeMs_));
			}
		} else {
			SettingActivity_.super.initView();
		}
	}

}
