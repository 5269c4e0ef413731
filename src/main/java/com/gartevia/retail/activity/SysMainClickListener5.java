package com.gartevia.retail.activity;

import android.view.View;

class SysMainClickListener5 implements View.OnClickListener {
    final SysMainActivity_ activity;

	SysMainClickListener5(SysMainActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initClick(view);
	}
}
