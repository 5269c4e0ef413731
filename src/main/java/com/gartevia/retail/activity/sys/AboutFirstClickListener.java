/*
 * Forwards each click on the view it is set on to the activity's initClick, passing the clicked
 * view along unchanged.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class AboutFirstClickListener implements View.OnClickListener {
	final SysAboutActivity_ activity;

	AboutFirstClickListener(SysAboutActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.initClick(view);
	}
}
