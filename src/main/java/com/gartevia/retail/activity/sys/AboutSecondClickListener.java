/*
 * Forwards each click on its view to the activity's initClick, in the same way as the first
 * about-screen listener.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class AboutSecondClickListener implements View.OnClickListener {
	final SysAboutActivity_ activity;

	AboutSecondClickListener(SysAboutActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.initClick(view);
	}
}
