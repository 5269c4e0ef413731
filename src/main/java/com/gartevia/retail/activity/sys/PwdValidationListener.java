/*
 * Reacts to validation of the password form. On failure it puts the error text on the first
 * failing field. On success it reads the old and new password fields into request parameters and
 * passes them to submitPassword.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator.ValidationListener;
import com.loopj.android.http.RequestParams;

import java.util.List;

class PwdValidationListener implements ValidationListener {
	final SysUpdatePwdActivity activity;

	PwdValidationListener(SysUpdatePwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Only the first error is shown. get(0) needs a non-empty list, and the cast below needs
		// the failing view to be an EditText.
		ValidationError validationError = errors.get(0);
		String message = validationError.getCollatedErrorMessage(activity.getBaseContext());

		// Display error messages ;)
		View failedView = validationError.getView();
		((EditText) failedView).setError(message);
	}

	@Override
	public void onValidationSucceeded() {
		String opasswd = activity.getViewString(activity.oldPasswordEdit);
		String npasswd = activity.getViewString(activity.newPasswordEdit);

		// The old value goes under opasswd and the new value under npasswd, so swapping these keys
		// would send each password in the other's place.
		RequestParams rParams = new RequestParams();
		rParams.put("opasswd", opasswd);
		rParams.put("npasswd", npasswd);

		activity.submitPassword(rParams);
	}
}
