/*
 * Activity base shared by the app's screens: it stores itself as mContext, forwards resume and
 * pause to the analytics and push SDKs, and offers helpers for the soft keyboard, the login check,
 * response checks and ending the whole process.
 */
package com.gartevia.retail.app.base;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.framework.sdk.base.AxBaseFragmentActivity;
import com.framework.sdk.utils.AxAppUtil;
import com.gartevia.retail.activity.sys.SysLoginActivity_;
import com.gartevia.retail.entity.response.UserResponse.UserMoudel;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public abstract class BaseFragmentActivity extends AxBaseFragmentActivity {

	public Context mContext;

	/**
	 * 关闭软键盘
	 */
	public void closeSoftInput() {
		// Closes the keyboard only when some view holds focus.
		View view = getCurrentFocus();
		if (view != null) {
			AxAppUtil.closeSoftInput(BaseFragmentActivity.this);
		}
	}

	public boolean doSuccess0(BaseResponse result) {
		return BaseResponse.doSuccess0(mContext, result);
	}

	public boolean doSuccess1(BaseResponse result) {
		return BaseResponse.doSuccess1(mContext, result);
	}

	/**
	 * 退出应用，关闭进程
	 */
	public void exit() {
		// Stops push delivery, finishes this screen and then ends the whole process with
		// System.exit.
		JPushInterface.stopPush(getApplicationContext());
		finish();
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.restartPackage(getPackageName());
		System.exit(0);
	}

	/**
	 * 判断是否已经登录
	 */
	public void isAvailable() {
		// Opens the login screen when no user is logged in; this method does not finish the
		// current screen.
		if (!UserMoudel.isLoggedIn()) {
			gotoActivity(SysLoginActivity_.class);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = BaseFragmentActivity.this;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		JPushInterface.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		JPushInterface.onResume(this);
	}

	/**
	 * 开启软键盘
	 */
	@UiThread(delay = 500)
	public void showSoftInput() {
		// The annotation makes this run on the main thread 500 ms after the call, through the
		// generated subclass.
		AxAppUtil.showSoftInput(BaseFragmentActivity.this.getApplication());
	}
}
