/*
 * Sends the clicked view on to the activity's initClick, where the click is handled.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class RegisterFourthClickListener implements View.OnClickListener {
	final SysRegisterActivity_ activity;

	RegisterFourthClickListener(SysRegisterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initClick(view);
	}
}
