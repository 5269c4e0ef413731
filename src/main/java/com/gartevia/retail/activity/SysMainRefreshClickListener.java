package com.gartevia.retail.activity;

import android.view.View;

class SysMainRefreshClickListener implements View.OnClickListener {
	final SysMainActivity activity;

	SysMainRefreshClickListener(SysMainActivity activity) {
        this.activity = activity;
	}

	@Override
	public void onClick(View view) {
        activity.loadOnlineStatus();
	}
}
