package com.gartevia.retail.activity;

import android.view.View;

class SysHomeClickListener4 implements View.OnClickListener {
    final SysHomeActivity_ activity;

	SysHomeClickListener4(SysHomeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initClick(view);
	}
}
