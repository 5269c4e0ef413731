/*
 * Subclass of FinanceMobileActivity that carries out what its annotations ask for: it injects the
 * taskCode extra, binds views and click listeners, moves the response callbacks onto the main
 * thread, delays the keyboard and the finish, and wraps the traced methods with timing logs. In
 * onCreate it swaps in its own OnViewChangedNotifier and registers itself. The later
 * setContentView fires notifyViewChanged, which calls onViewChanged; that looks up the views,
 * attaches listeners and finally calls initView. Every override ends in the superclass
 * implementation, so the behaviour stays in FinanceMobileActivity and this class only adds
 * threading, delay or logging.
 */
package com.gartevia.retail.activity.finance;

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
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceMobileActivity_ extends
		FinanceMobileActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

	/**
	 * Bound to the main looper, so runnables posted from any thread run on the UI thread; all
	 * posted callbacks and delays go through it.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	private void init_(Bundle savedInstanceState) {
		// Registers with whichever notifier is current; onCreate has already installed
		// viewNotifier, so this activity receives that notifier's view-changed callbacks.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras_();
	}

	private void injectExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			// A missing key leaves taskCode at its previous value (0 on a fresh instance) instead
			// of overwriting it.
			if (extras_.containsKey("taskCode")) {
				taskCode = extras_.getInt("taskCode");
			}
		}
	}

	// Let the posted runnables reach the superclass implementations
	void superOnYzmSent(BaseResponse response) {
		super.onYzmSent(response);
	}

	void superOnAutoWithdrawSet(BaseResponse response) {
		super.onAutoWithdrawSet(response);
	}

	void superOnUnwrapBankCardSuccess(BaseResponse response) {
		super.onUnwrapBankCardSuccess(response);
	}

	void refreshData() {
		super.showSoftInput();
	}

	void reloadData() {
		super.finishDelayed();
	}

	@Override
	public void finishDelayed() {
		// Waits 1000 ms before calling the superclass, which calls finish().
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FinanceMobileActivity_.super.finishDelayed();
			}
		}, 1000);
	}

	@Override
	public void doGetYZMTask(final RequestParams params) {
		// Timing logs are only produced when INFO is enabled for this tag; otherwise the call goes
		// straight through. The finally block logs the duration even when the superclass call
		// throws.
		if (Log.isLoggable("FinanceMobileActivity", Log.INFO)) {
			Log.i("FinanceMobileActivity", String.format(
					"Entering [void doGetYZMTask(params = %s)]", params));
			long startTimeMillis = System.currentTimeMillis();
			try {
				super.doGetYZMTask(params);
			} finally {
				Log.i("FinanceMobileActivity",
						String.format(
								"Exiting [void doGetYZMTask(RequestParams)], duration in ms: %d",
								System.currentTimeMillis() - startTimeMillis));
			}
		} else {
			super.doGetYZMTask(params);
		}
	}

	@Override
	public void onYzmSent(final BaseResponse response) {
		// The response handler may call this off the main thread; posting keeps the countdown and
		// toast on the UI thread. The method returns before the superclass body runs.
		handler.post(new Runnable() {
			@Override
			public void run() {
				FinanceMobileActivity_.super.onYzmSent(response);
			}
		});
	}

	@Override
	public void doSubmitAutoWithdrawTask(final RequestParams params) {
		// Same INFO-gated timing wrapper as doGetYZMTask.
		if (Log.isLoggable("FinanceMobileActivity", Log.INFO)) {
			// params carry the verification code, so they are not logged
			Log.i("FinanceMobileActivity",
					"Entering [void doSubmitAutoWithdrawTask(RequestParams)]");
			long startTimeMillis = System.currentTimeMillis();
			try {
				super.doSubmitAutoWithdrawTask(params);
			} finally {
				Log.i("FinanceMobileActivity",
						String.format(
								"Exiting [void doSubmitAutoWithdrawTask(RequestParams)], duration in ms: %d",
								System.currentTimeMillis() - startTimeMillis));
			}
		} else {
			super.doSubmitAutoWithdrawTask(params);
		}
	}

	@Override
	public void onAutoWithdrawSet(final BaseResponse response) {
		// Posted like onYzmSent, since the superclass builds a dialog and changes cached state.
		handler.post(new Runnable() {
			@Override
			public void run() {
				FinanceMobileActivity_.super.onAutoWithdrawSet(response);
			}
		});
	}

	@Override
	public void doSubmitUnwrapBankCardTask(final RequestParams params) {
		if (Log.isLoggable("FinanceMobileActivity", Log.INFO)) {
			// params carry the verification code, so they are not logged
			Log.i("FinanceMobileActivity",
					"Entering [void doSubmitUnwrapBankCardTask(RequestParams)]");
			long startTimeMillis = System.currentTimeMillis();
			try {
				super.doSubmitUnwrapBankCardTask(params);
			} finally {
				Log.i("FinanceMobileActivity",
						String.format(
								"Exiting [void doSubmitUnwrapBankCardTask(RequestParams)], duration in ms: %d",
								System.currentTimeMillis() - startTimeMillis));
			}
		} else {
			super.doSubmitUnwrapBankCardTask(params);
		}
	}

	@Override
	public void onUnwrapBankCardSuccess(final BaseResponse response) {
		// Posted to the main thread for the same reason as onAutoWithdrawSet.
		handler.post(new Runnable() {
			@Override
			public void run() {
				FinanceMobileActivity_.super.onUnwrapBankCardSuccess(response);
			}
		});
	}

	@Override
	public void initClick(final android.view.View v) {
		if (Log.isLoggable("FinanceMobileActivity", Log.INFO)) {
			Log.i("FinanceMobileActivity",
					String.format("Entering [void initClick(view = %s)]", v));
			long startTimeMillis = System.currentTimeMillis();
			try {
				super.initClick(v);
			} finally {
				Log.i("FinanceMobileActivity", String.format(
						"Exiting [void initClick(View)], duration in ms: %d",
						System.currentTimeMillis() - startTimeMillis));
			}
		} else {
			super.initClick(v);
		}
	}

	@Override
	public void initView() {
		// Reached from onViewChanged, after every view field has been assigned.
		if (Log.isLoggable("FinanceMobileActivity", Log.INFO)) {
			Log.i("FinanceMobileActivity", "Entering [void initView()]");
			long startTimeMillis = System.currentTimeMillis();
			try {
				super.initView();
			} finally {
				Log.i("FinanceMobileActivity",
						String.format(
								"Exiting [void initView()], duration in ms: %d",
								System.currentTimeMillis() - startTimeMillis));
			}
		} else {
			super.initView();
		}
	}

	@Override
	public void showSoftInput() {
		// Defers the superclass call by 500 ms on the main handler, so initView returns before the
		// keyboard request runs.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				FinanceMobileActivity_.super.showSoftInput();
			}
		}, 500);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is restored right after super.onCreate, so only the registration
		// in init_ and the superclass onCreate see viewNotifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(viewNotifier);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// setContentView comes last: its override notifies viewNotifier, which calls onViewChanged
		// and thereby initView.
		setContentView(R.layout.financebymobile);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On API levels below 5, a first press of the back key (key code 4) is routed to
		// onBackPressed; the event is still passed to the superclass.
		if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == 4)
				&& (event.getRepeatCount() == 0)) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		codeInput = ((EditText) hasViews.findViewById(R.id.codeInput));
		submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
		voiceButton = ((TextView) hasViews.findViewById(R.id.voiceButton));
		sendCodeButton = ((Button) hasViews.findViewById(R.id.sendCodeButton));
		// Each listener is attached only when its view exists in the layout, so a missing id
		// leaves that field null without failing here.
		if (sendCodeButton != null) {
			sendCodeButton.setOnClickListener(new MobileActivityClickListener(
					this));
		}
		if (voiceButton != null) {
			voiceButton
					.setOnClickListener(new MobileActivityClickListenerTwo(this));
		}
		if (submitButton != null) {
			submitButton
					.setOnClickListener(new MobileActivityClickListenerThree(
							this));
		}
		// Runs after all four view fields are assigned, because initView reads sendCodeButton and
		// voiceButton for the countdown.
		initView();
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every setContentView variant notifies, so any content change rebinds the views and runs
		// initView again.
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		viewNotifier.notifyViewChanged(this);
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// Re-reads extras so taskCode follows the replacement intent.
		injectExtras_();
	}

}
