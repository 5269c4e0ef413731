package com.gartevia.retail.activity;

import android.view.View;

class SysHomeClickListener5 implements View.OnClickListener {
    final SysHomeActivity_ activity;

	SysHomeClickListener5(SysHomeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initClick(view);
	}
}
