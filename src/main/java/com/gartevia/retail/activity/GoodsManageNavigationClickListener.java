package com.gartevia.retail.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gartevia.retail.activity.goods.GoodsManageActivity_;

class GoodsManageNavigationClickListener implements View.OnClickListener {
	private final Context context;
    final SysMainActivity activity;

	GoodsManageNavigationClickListener(SysMainActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(context, GoodsManageActivity_.class);
		context.startActivity(intent);
	}
}
