/*
 * Wires this screen up at runtime. onCreate reads the phone-number extra and registers a
 * view-change listener. After that, every setContentView triggers onViewChanged, which looks up
 * the views, attaches click listeners and only then calls initView. requestVerifyCode,
 * submitPhone, validateOldPhone, initClick and initView are wrapped in entry, exit and duration
 * logging, which runs only when the tag is loggable at INFO. finishLater and showSoftInput become
 * delayed posts to the main thread. Extras must be read before super.onCreate, and views must be
 * bound before initView reads them.
 */
package com.gartevia.retail.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingRetailDetailEditMoblieActivity_ extends SettingRetailDetailEditMoblieActivity implements HasViews, OnViewChangedListener {
	/**
	 * Collects listeners that registered during onCreate; setContentView fires them.
	 */
	private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();
	/**
	 * Bound to the main looper, so posted runnables touch views on the UI thread whatever thread
	 * posts them.
	 */
	private Handler uiHandler = new Handler(Looper.getMainLooper());

	// Accessors that let the posted runnables reach the superclass implementations
	static void invokeDismissDialog(SettingRetailDetailEditMoblieActivity_ activity) {
		activity.superFinishLater();
	}

	static void invokeRefreshView(SettingRetailDetailEditMoblieActivity_ activity) {
		activity.superShowSoftInput();
	}

	private void superFinishLater() {
		super.finishLater();
	}

	private void superShowSoftInput() {
		super.showSoftInput();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swaps in this activity's notifier so that the registration in init_ lands here. The
		// previous notifier is restored afterwards, so other activities being created keep their
		// own.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// The layout is set only after super.onCreate; this call fires onViewChanged through the
		// overridden setContentView.
		setContentView(R.layout.setting_security_change_phone);
	}

	private void init_(Bundle savedInstanceState) {
		// Registers this activity so notifyViewChanged calls its onViewChanged.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readExtras();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView overload notifies, so fields are rebound whenever the content view
		// is replaced.
		viewNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier_.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// findViewById returns null for ids missing from the layout, so listeners are attached
		// only when their view exists. listView is read from the id listView1.
		layoutBind = ((LinearLayout) hasViews.findViewById(R.id.layoutBind));
		btnSendCode = ((Button) hasViews.findViewById(R.id.btnSendCode));
		listView = ((ListView) hasViews.findViewById(R.id.listView1));
		etPhone = ((EditText) hasViews.findViewById(R.id.etPhone));
		tvVerifiedPhone = ((TextView) hasViews.findViewById(R.id.tvVerifiedPhone));
		etOldPhone = ((EditText) hasViews.findViewById(R.id.etOldPhone));
		etYzm = ((EditText) hasViews.findViewById(R.id.etYzm));
		tvBindHint = ((TextView) hasViews.findViewById(R.id.tvBindHint));
		tvVoiceCode = ((TextView) hasViews.findViewById(R.id.tvVoiceCode));
		if (btnSendCode != null) {
			btnSendCode.setOnClickListener(new SettingRetailMobileClickListener(this));
		}
		if (tvVoiceCode != null) {
			tvVoiceCode.setOnClickListener(new EditMobileClickListener(this));
		}
		View view_btnSave = hasViews.findViewById(R.id.btnSave);
		if (view_btnSave != null) {
			view_btnSave.setOnClickListener(new EditMobileSaveClickListener(this));
		}
		// Called last because initView dereferences the fields bound above.
		initView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before SDK 5, a first back-key press (code 4) is routed to onBackPressed by hand. The
		// event still reaches super afterwards.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4) && (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finishLater() {
		// Delays the real finish by 1000 ms so the result dialog stays visible for a moment.
		uiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SettingRetailDetailEditMoblieActivity_.super.finishLater();
			}
		}, 1000L);
	}

	@Override
	public void requestVerifyCode(RequestParams params) {
		// Level 4 is INFO. The finally block logs the duration even if super throws. These log
		// lines use the name doGetYZMTask, so search for that name when tracing sends.
		if (Log.isLoggable("SettingRetailDetailEdit", 4)) {
			Log.i("SettingRetailDetailEdit", String.format("Entering [void doGetYZMTask(params = %s)]", new Object[] { params }));
			long start = System.currentTimeMillis();
			try {
				super.requestVerifyCode(params);
			} finally {
				long duration = System.currentTimeMillis() - start;
				Log.i("SettingRetailDetailEdit", String.format("Exiting [void doGetYZMTask(RequestParams)], duration in ms: %d", new Object[] { Long.valueOf(duration) }));
			}
		} else {
			super.requestVerifyCode(params);
		}
	}

	@Override
	public void submitPhone(RequestParams params) {
		if (Log.isLoggable("SettingRetailDetailEdit", 4)) {
			// These log lines name doSubmitPhoneTask rather than submitPhone.
			Log.i("SettingRetailDetailEdit", String.format("Entering [void doSubmitPhoneTask(params = %s)]", new Object[] { params }));
			long start = System.currentTimeMillis();
			try {
				super.submitPhone(params);
			} finally {
				long duration = System.currentTimeMillis() - start;
				Log.i("SettingRetailDetailEdit", String.format("Exiting [void doSubmitPhoneTask(RequestParams)], duration in ms: %d", new Object[] { Long.valueOf(duration) }));
			}
		} else {
			super.submitPhone(params);
		}
	}

	@Override
	public void validateOldPhone(RequestParams params) {
		if (Log.isLoggable("SettingRetailDetailEdit", 4)) {
			// These log lines name doSubmitCheckPhoneTask rather than validateOldPhone.
			Log.i("SettingRetailDetailEdit", String.format("Entering [void doSubmitCheckPhoneTask(params = %s)]", new Object[] { params }));
			long start = System.currentTimeMillis();
			try {
				super.validateOldPhone(params);
			} finally {
				long duration = System.currentTimeMillis() - start;
				Log.i("SettingRetailDetailEdit",
						String.format("Exiting [void doSubmitCheckPhoneTask(RequestParams)], duration in ms: %d", new Object[] { Long.valueOf(duration) }));
			}
		} else {
			super.validateOldPhone(params);
		}
	}

	@Override
	public void initClick(View view) {
		// The view is logged via its toString, and every click goes through here when the tag is
		// loggable.
		if (Log.isLoggable("SettingRetailDetailEdit", 4)) {
			Log.i("SettingRetailDetailEdit", String.format("Entering [void initClick(view = %s)]", new Object[] { view }));
			long start = System.currentTimeMillis();
			try {
				super.initClick(view);
			} finally {
				long duration = System.currentTimeMillis() - start;
				Log.i("SettingRetailDetailEdit", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] { Long.valueOf(duration) }));
			}
		} else {
			super.initClick(view);
		}
	}

	@Override
	public void initView() {
		// Reached only from onViewChanged; this wrapper adds nothing but timing.
		if (Log.isLoggable("SettingRetailDetailEdit", 4)) {
			Log.i("SettingRetailDetailEdit", "Entering [void initView()]");
			long start = System.currentTimeMillis();
			try {
				super.initView();
			} finally {
				long duration = System.currentTimeMillis() - start;
				Log.i("SettingRetailDetailEdit", String.format("Exiting [void initView()], duration in ms: %d", new Object[] { Long.valueOf(duration) }));
			}
		} else {
			super.initView();
		}
	}

	@Override
	public void showSoftInput() {
		// Waits 500 ms before showing the keyboard, letting the window settle so the request is
		// not dropped.
		uiHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				SettingRetailDetailEditMoblieActivity_.super.showSoftInput();
			}
		}, 500L);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras();
	}

	/**
	 * phoneNumber comes from the extra keyed mValue. If there are no extras or the key is absent,
	 * the field keeps its previous value, which is null on first creation.
	 */
	private void readExtras() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("mValue")) {
				phoneNumber = extras_.getString("mValue");
			}
		}
	}
}
