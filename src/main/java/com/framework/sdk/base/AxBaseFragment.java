/*
 * Base fragment that, on creation, takes the application singleton and the activity's base context
 * and registers itself on the shared event bus; onDestroy unregisters it. It also adds helpers for
 * reading view text, a single progress dialog, and mapping the home button to back navigation.
 */
package com.framework.sdk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.framework.sdk.app.eventbus.AxEventBus;
import com.framework.sdk.app.fragment.AxBaseFragmentFrame;
import com.framework.sdk.ui.material_progress_dialogs.ColaProgress;
import com.squareup.otto.Bus;

/**
 * Fragment基类
 */
public abstract class AxBaseFragment extends AxBaseFragmentFrame {

	/**
	 * Static, so it is shared by all fragments and reassigned on each onCreate.
	 */
	protected static AxBaseApplication mApp;
	protected Context mContext;
	protected Bus mEventBus;

	/**
	 * Returns null for any view that is neither an EditText nor a Button.
	 */
	public String getViewString(View v) {
		String r = null;
		if (v instanceof EditText) {
			r = ((EditText) v).getText().toString();
		} else if (v instanceof Button) {
			r = ((Button) v).getText().toString();
		}
		return r;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// After handling home, the call still falls through to super.
		case android.R.id.home:
			getActivity().onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	protected ColaProgress mProgressDialog;

	public void showDialog() {
		// Dismisses any open dialog first so that only one is shown.
		dismissDialog();
		mProgressDialog = ColaProgress.show(getActivity(), "加载中", true, false,
				null);
	}

	public void dismissDialog() {
		// The field is not cleared afterwards, so later calls dismiss the same dialog again.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
		}
	}

	public void onBackPressed(){
        getActivity().onBackPressed();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取全局对象
		mApp = AxBaseApplication.getAxApplication();
		mContext = getActivity().getBaseContext();

		// 初始化全局消息通道
		mEventBus = AxEventBus.getInstance();
        mEventBus.register(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mEventBus.unregister(this);
	}


}
