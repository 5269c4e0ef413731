/*
 * Forwards every click on a view it is attached to straight to initClick on the generated GPS
 * settings activity.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingGpsClickListener implements View.OnClickListener {

	final SettingGPSActivity_ activity;

	SettingGpsClickListener(SettingGPSActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initClick(v);
	}

}
