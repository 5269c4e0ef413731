/*
 * Binds the face-payment screen's views and listeners, and moves callbacks onto the main thread.
 * onCreate installs its own notifier only around the parent's onCreate, registers itself as
 * listener, then sets the layout. Every setContentView override fires that notifier, so
 * onViewChanged looks up the four views, attaches the submit click listener and the amount text
 * watcher, and calls initView. Setup and request methods are wrapped with timed entry and exit
 * logging. Response, dismiss, exit and show-input calls are posted to handler3, and the static
 * super helpers and private callSuper methods give access to the parent implementations these
 * overrides shadow.
 */
package com.gartevia.retail.activity.pay;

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
import com.gartevia.retail.entity.response.PaySubmitOrderResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayFaceActivity_
		extends PayFaceActivity
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
	/**
	 * Main-looper handler: dismissLoading and the two response methods post with no delay, while
	 * exitPage and showSoftInput post after 500 ms.
	 */
	private Handler handler3 = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registering while this notifier is current attaches the activity to it; the prior
		// notifier is restored once the parent's onCreate returns.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		registerViewListener(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// This setContentView call goes through the override below, which fires the notifier and
		// so binds the views.
		setContentView(R.layout.activity_pay_face);
	}

	private void registerViewListener(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// All four fields are assigned even when a lookup returns null; listeners are attached
		// only to views that were found.
		totalText = ((TextView) hasViews.findViewById(R.id.totalText));
		amountInput = ((EditText) hasViews.findViewById(R.id.amountInput));
		submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
		discountText = ((TextView) hasViews.findViewById(R.id.discountText));
		if (submitButton != null) {
			submitButton.setOnClickListener(new PayFaceClickListener(this));
		}
		// The amount field is looked up again as a TextView just to attach the watcher; it is the
		// same view as amountInput.
		TextView textChangeListener = ((TextView) hasViews.findViewById(R.id.amountInput));
		if (textChangeListener != null) {
			textChangeListener.addTextChangedListener(new AmountTextWatcher(this));
		}
		// Runs last, so the parent's initView sees bound views and attached listeners.
		initView();
	}

	public void dismissLoading() {
		handler3.post(new PayFaceFailureTask(this));

	}

	@Override
	public void doSubmitOrderTask3(final RequestParams params) {
		// The tag is the parent's simple name, "PayFaceActivity"; without INFO logging, the parent
		// runs directly.
		String string = PayFaceActivity.class.getSimpleName();
		if (Log.isLoggable(string, Log.INFO)) {
			Log.i(string, String.format("Entering [void doSubmitOrderTask(params = %s)]", params));
			long startTime = System.currentTimeMillis();
			try {
				// The exit line and elapsed milliseconds are logged in finally, even if the parent
				// throws.
				super.doSubmitOrderTask3(params);
			} finally {
				Log.i(string, String.format("Exiting [void doSubmitOrderTask(RequestParams)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			super.doSubmitOrderTask3(params);
		}
	}

	public void onSubmitOrderResponse(final PaySubmitOrderResponse result) {
		// Posts a task holding this activity and the result, so the HTTP callback returns at once
		// and the work continues on the main thread.
		handler3.post(new PayFaceSubmitResultTask(this, result));
	}

	public void onWftPayResponse(final PaySubmitOrderWFTResponse result) {
		// Same hand-off to the main thread for the payment-token response.
		handler3.post(new PayFaceWftResultTask(this, result));
	}

	public void initData3(final Double totleCost) {
		String string = PayFaceActivity.class.getSimpleName();
		if (Log.isLoggable(string, Log.INFO)) {
			Log.i(string, String.format("Entering [void initData(totleCost = %s)]", totleCost));
			long startTime = System.currentTimeMillis();
			try {
				super.initData3(totleCost);
			} finally {
				Log.i(string, String.format("Exiting [void initData(Double)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			super.initData3(totleCost);
		}
	}

	public void initView() {
		String string = PayFaceActivity.class.getSimpleName();
		if (Log.isLoggable(string, Log.INFO)) {
			Log.i(string, "Entering [void initView()]");
			long startTime = System.currentTimeMillis();
			try {
				super.initView();
			} finally {
				Log.i(string, String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			super.initView();
		}
	}

	@Override
	public void initClick(View view) {
		String string = PayFaceActivity.class.getSimpleName();
		if (Log.isLoggable(string, Log.INFO)) {
			Log.i(string, String.format("Entering [void initClick(view = %s)]", view));
			long startTime = System.currentTimeMillis();
			try {
				super.initClick(view);
			} finally {
				Log.i(string, String.format("Exiting [void initClick(View)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			super.initClick(view);
		}
	}

	@Override
	public void doSubmitOrderToWFTTask3(final RequestParams params) {
		String string = PayFaceActivity.class.getSimpleName();
		if (Log.isLoggable(string, Log.INFO)) {
			Log.i(string, String.format("Entering [void doSubmitOrderToWFTTask(params = %s)]", params));
			long startTime = System.currentTimeMillis();
			try {
				super.doSubmitOrderToWFTTask3(params);
			} finally {
				Log.i(string, String.format("Exiting [void doSubmitOrderToWFTTask(RequestParams)], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			super.doSubmitOrderToWFTTask3(params);
		}
	}

	public void exitPage() {
		Runnable runnable = new PayFaceDismissTask(this);
		// The 500 ms delay matches the parent's @UiThread delay on exitPage.
		handler3.postDelayed(runnable, 500L);
	}

	public void showSoftInput() {
		Runnable runnable = new PayFaceResetTask(this);
		handler3.postDelayed(runnable, 500L);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only below SDK level 5, a first non-repeated back press calls onBackPressed; the key
		// event is always passed to the parent.
		if (SdkVersionHelper.getSdkInt() < 5) {
			boolean repeatCount = keyCode == KeyEvent.KEYCODE_BACK;
			if ((repeatCount && (event.getRepeatCount() == 0))) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Static entry points that reach the parent versions of methods this class overrides with
	 * posting; calling the overrides instead would post again.
	 */
	static void superDoSubmitOrderTaskUI(PayFaceActivity_ activity, PaySubmitOrderResponse result) {
		activity.callSuperSubmitOrderResponse(result);
	}

	static void superDoSubmitOrderToWFTTaskUI(PayFaceActivity_ activity, PaySubmitOrderWFTResponse result) {
		activity.callSuperWftPayResponse(result);
	}

	static void superDoSubmitOrderTaskUIFailure(PayFaceActivity_ activity) {
		activity.callSuperDismissLoading();
	}

	static void superDismiss(PayFaceActivity_ activity) {
		activity.callSuperExitPage();
	}

	static void superReset(PayFaceActivity_ activity) {
		activity.callSuperShowSoftInput();
	}

	/**
	 * A static method cannot use super, so these private instance methods perform the actual super
	 * calls.
	 */
	private void callSuperSubmitOrderResponse(PaySubmitOrderResponse result) {
		super.onSubmitOrderResponse(result);
	}

	private void callSuperWftPayResponse(PaySubmitOrderWFTResponse result) {
		super.onWftPayResponse(result);
	}

	private void callSuperDismissLoading() {
		super.dismissLoading();
	}

	private void callSuperExitPage() {
		super.exitPage();
	}

	private void callSuperShowSoftInput() {
		super.showSoftInput();
	}

}
