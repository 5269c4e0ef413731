package com.gartevia.retail.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.LogisticsAddressResponse;
import com.gartevia.retail.entity.response.UserAddressListResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockAddressEditActivity_ extends StockAddressEditActivity implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
	private Handler handler_ = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(R.layout.activity_stock_address_edit);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		readExtras_();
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
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		viewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (SdkVersionHelper.getSdkInt() < 5) {
			if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	private void readExtras_() {
		Bundle extras_ = getIntent().getExtras();
		if (extras_ != null) {
			if (extras_.containsKey("type")) {
				addressType = ((Integer) extras_.getSerializable("type"));
			}
			if (extras_.containsKey("address")) {
				address = ((UserAddressListResponse.UserAddress) extras_.getSerializable("address"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		readExtras_();
	}

	private static final String TAG = "StockAddressEditActivit";

	@Override
	public void editAddress(final RequestParams params) {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG, String.format("Entering [void doEditLogisticsAddressTask(params = %s)]", params));
			final long startTime = System.currentTimeMillis();
			try {
				super.editAddress(params);
			} finally {
				Log.i(TAG, String.format("Exiting [void doEditLogisticsAddressTask(RequestParams)], duration in ms: %d",
						System.currentTimeMillis() - startTime));
			}
		} else {
			super.editAddress(params);
		}
	}

	@Override
	public void onSaveResult(final BaseResponse response) {
		handler_.post(new Runnable() {

			@Override
			public void run() {
				StockAddressEditActivity_.super.onSaveResult(response);
			}
		});
	}

	@Override
	public void applyLogisticsResult(final LogisticsAddressResponse logisticsAddressResponse,
			final UserAddressListResponse.UserAddress address) {
		handler_.post(new Runnable() {

			@Override
			public void run() {
				StockAddressEditActivity_.super.applyLogisticsResult(logisticsAddressResponse, address);
			}
		});
	}

	@Override
	public void deleteAddress(final UserAddressListResponse.UserAddress address) {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG, String.format("Entering [void doDeleteLogisticsAddressTask(address = %s)]", address));
			final long startTime = System.currentTimeMillis();
			try {
				super.deleteAddress(address);
			} finally {
				Log.i(TAG, String.format("Exiting [void doDeleteLogisticsAddressTask(UserAddress)], duration in ms: %d",
						System.currentTimeMillis() - startTime));
			}
		} else {
			super.deleteAddress(address);
		}
	}

	@Override
	@Subscribe
	public void initEvent(final QGEvent qgEvent) {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG, String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
			final long startTime = System.currentTimeMillis();
			try {
				super.initEvent(qgEvent);
			} finally {
				Log.i(TAG, String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", System.currentTimeMillis()
						- startTime));
			}
		} else {
			super.initEvent(qgEvent);
		}
	}

	@Override
	public void initView() {
		if (Log.isLoggable(TAG, Log.INFO)) {
			Log.i(TAG, "Entering [void initView()]");
			final long startTime = System.currentTimeMillis();
			try {
				super.initView();
			} finally {
				Log.i(TAG, String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis() - startTime));
			}
		} else {
			super.initView();
		}
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		fullNameInput = ((EditText) hasViews.findViewById(R.id.fullNameInput));
		submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
		areaText = ((TextView) hasViews.findViewById(R.id.areaText));
		cancelButton = ((Button) hasViews.findViewById(R.id.cancelButton));
		defaultCheckBox = ((CheckBox) hasViews.findViewById(R.id.defaultCheckBox));
		phoneInput = ((EditText) hasViews.findViewById(R.id.phoneInput));
		detailInput = ((EditText) hasViews.findViewById(R.id.detailInput));
		if (areaText != null) {
			areaText.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					initClick(view);
				}
			});
		}
		if (submitButton != null) {
			submitButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					initClick(view);
				}
			});
		}
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					initClick(view);
				}
			});
		}
		initView();
	}

	@Override
	public void showSoftInput() {
		handler_.postDelayed(new Runnable() {

			@Override
			public void run() {
				StockAddressEditActivity_.super.showSoftInput();
			}
		}, 500L);
	}

	// Let the posted runnables reach the superclass implementations.
	static void accessSuperDoDeleteLogisticsAddressUI(StockAddressEditActivity_ activity, BaseResponse response) {
		activity.superOnSaveResult(response);
	}

	static void accessSuperDoEditLogisticsAddressTaskUI(StockAddressEditActivity_ activity,
			LogisticsAddressResponse response, UserAddressListResponse.UserAddress address) {
		activity.superApplyLogisticsResult(response, address);
	}

	static void accessSuperShowSoftInput(StockAddressEditActivity_ activity) {
		activity.superShowSoftInput();
	}

	private void superOnSaveResult(BaseResponse response) {
		super.onSaveResult(response);
	}

	private void superApplyLogisticsResult(LogisticsAddressResponse response, UserAddressListResponse.UserAddress address) {
		super.applyLogisticsResult(response, address);
	}

	private void superShowSoftInput() {
		super.showSoftInput();
	}

}
