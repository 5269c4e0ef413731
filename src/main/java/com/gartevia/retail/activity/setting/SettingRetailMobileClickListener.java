/*
 * Click listener that hands every click, with the clicked view, to initClick on the generated
 * mobile-edit activity.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

class SettingRetailMobileClickListener implements View.OnClickListener {

	final SettingRetailDetailEditMoblieActivity_ activity;

	SettingRetailMobileClickListener(
			SettingRetailDetailEditMoblieActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.initClick(v);
	}

}
