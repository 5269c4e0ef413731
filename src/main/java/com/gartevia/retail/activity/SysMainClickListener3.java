package com.gartevia.retail.activity;

import android.view.View;

class SysMainClickListener3 implements View.OnClickListener {
    final SysMainActivity_ activity;

	SysMainClickListener3(SysMainActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initClick(view);
	}
}
