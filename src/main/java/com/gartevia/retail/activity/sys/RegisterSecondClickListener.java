/*
 * Forwards each click on its attached view to the register activity's initClick handler, passing
 * the clicked view.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;

class RegisterSecondClickListener implements View.OnClickListener {
	final SysRegisterActivity_ activity;

	RegisterSecondClickListener(SysRegisterActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.initClick(view);
	}
}
