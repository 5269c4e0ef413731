/*
 * Forwards each click on its view to the password activity's initClick, passing along the clicked
 * view.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class PwdClickListener implements View.OnClickListener {
	final SysUpdatePwdActivity_ activity;

	PwdClickListener(SysUpdatePwdActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.initClick(view);
	}
}
