/*
 * Holds the home activity and a phone number so that the dialog's positive button can open the
 * dialer with that number already filled in.
 */
package com.gartevia.retail.activity;

import android.content.Intent;
import android.net.Uri;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.framework.sdk.ui.material_dialogs.MaterialDialog.ButtonCallback;

class DialPhoneCallback extends ButtonCallback {

	final SysHomeActivity homeActivity;
	private final String phoneNumber;

	DialPhoneCallback(SysHomeActivity homeActivity, String phoneNumber) {
		super();
		this.homeActivity = homeActivity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public void onPositive(MaterialDialog materialDialog) {
		// ACTION_DIAL only fills the dialer with the number, and the user still has to press call,
		// so this code needs no call permission.
		Uri uri = Uri.parse("tel:" + phoneNumber);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		homeActivity.startActivity(intent);
	}
	
}
