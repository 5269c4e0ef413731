/*
 * Reacts to the registration form's validation. A failure shows only the first error, on its
 * field. A success collects the five inputs into request parameters and hands them to
 * submitRegister.
 */
package com.gartevia.retail.activity.sys;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator;
import com.loopj.android.http.RequestParams;

import java.util.List;

class RegisterValidationListener implements Validator.ValidationListener {
	final SysRegisterActivity activity;

	RegisterValidationListener(SysRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Only the first error is shown. Its view is cast to EditText, so every validated view
		// must be an EditText.
		ValidationError err = errors.get(0);
		String msg = err.getCollatedErrorMessage(activity.getBaseContext());
		((EditText) err.getView()).setError(msg);
	}

	@Override
	public void onValidationSucceeded() {
		// Keys are the form names sent with the request: yzm carries the verification code input
		// and recode carries the invite code input.
		RequestParams params = new RequestParams();
		params.put("username",
				activity.getViewString(activity.usernameInput));
		params.put("password",
				activity.getViewString(activity.passwordInput));
		params.put("phone", activity.getViewString(activity.phoneInput));
		params.put("yzm", activity.getViewString(activity.verifyCodeInput));
		params.put("recode",
				activity.getViewString(activity.inviteCodeInput));
		activity.submitRegister(params);
	}
}
