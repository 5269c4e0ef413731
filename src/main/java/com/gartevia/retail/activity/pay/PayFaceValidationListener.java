/*
 * Receives form validation results for PayFaceActivity: success submits the order with type 1, and
 * failure marks only the first error's view.
 */
package com.gartevia.retail.activity.pay;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator;

import java.util.List;

class PayFaceValidationListener implements Validator.ValidationListener
{
	final PayFaceActivity activity;

	PayFaceValidationListener(PayFaceActivity payFaceActivity) {
		activity = payFaceActivity;
	}
	
	@Override
	public void onValidationFailed(List<ValidationError> list) {
		ValidationError localValidationError = list.get(0);
		String str = localValidationError.getCollatedErrorMessage(activity
				.getBaseContext());
		// The failing view is cast to EditText so that setError can show the collated message
		// beside the field.
		EditText localEditText = (EditText) localValidationError.getView();
		localEditText.setError(str);
	}

	@Override
	public void onValidationSucceeded() {
		activity.submitOrderByType(1);
	}

}
