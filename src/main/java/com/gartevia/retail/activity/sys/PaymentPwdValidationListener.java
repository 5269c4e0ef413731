/*
 * Reacts to the result of validating the payment-password form. On failure it marks the first
 * failing field with its error text. On success it hands control back to the activity.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator.ValidationListener;

import java.util.List;

class PaymentPwdValidationListener implements ValidationListener {
	final SysUpdatePaymentPwdActivity activity;

	PaymentPwdValidationListener(SysUpdatePaymentPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onValidationFailed(List<ValidationError> errors) {
		// Only the first error is shown. errors.get(0) needs a non-empty list, and the cast below
		// needs the failed view to be an EditText.
		ValidationError validationError = errors.get(0);
		String message = validationError.getCollatedErrorMessage(activity.getBaseContext());

		// Display error messages ;)
		View failedView = validationError.getView();
		((EditText) failedView).setError(message);
	}

	@Override
	public void onValidationSucceeded() {
		// On success nothing is submitted from here. The activity's access$3800 is called with the
		// value 3.
		SysUpdatePaymentPwdActivity.access$3800(activity, 3);
	}
}
