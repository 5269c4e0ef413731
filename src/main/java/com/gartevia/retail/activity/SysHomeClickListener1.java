package com.gartevia.retail.activity;

import android.view.View;

class SysHomeClickListener1 implements View.OnClickListener {
	final SysHomeActivity_ activity;

	SysHomeClickListener1(SysHomeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initClick(view);
	}
}
