/*
 * Validation callback for the mobile-edit form. On failure it puts the first error's collated
 * message on that field. On success it submits action 4 in verify mode and action 3 otherwise.
 */
package com.gartevia.retail.activity.setting;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator;

import java.util.List;

class SettingRetailMobileValidationListener implements Validator.ValidationListener {

	final SettingRetailDetailEditMoblieActivity activity;

	SettingRetailMobileValidationListener(
			SettingRetailDetailEditMoblieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValidationFailed(List<ValidationError> aErrors) {
		ValidationError e = aErrors.get(0);
		String errorMessage = e.getCollatedErrorMessage(activity
				.getBaseContext());
		// Only the first error is shown, and its view is cast to EditText, so every validated
		// field must be an EditText.
		EditText v = (EditText) e.getView();
		v.setError(errorMessage);
	}

	@Override
	public void onValidationSucceeded() {
		if (activity.verifyMode) {
			activity.submitAction(4);
		} else {
			activity.submitAction(3);
		}
	}

}
