package com.gartevia.retail.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gartevia.retail.activity.setting.SettingActivity_;

class SettingNavigationClickListener implements View.OnClickListener {
	private final Context context;
    final SysMainActivity activity;

	SettingNavigationClickListener(SysMainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(context, SettingActivity_.class);
		// 显示标题栏
		Bundle bundle = new Bundle();
		bundle.putBoolean("isShowTitle", true);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}
}
