/*
 * Receives the validator's verdict on the find-password form. On failure it puts the first error's
 * message on that field. On success it builds request parameters from the username and phone
 * inputs, with role fixed to retail, and hands them to requestFindPwd.
 */
package com.gartevia.retail.activity.sys;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator;
import com.loopj.android.http.RequestParams;

import java.util.List;

class FindPwdValidationListener implements Validator.ValidationListener {

    final SysFindPwdActivity activity;

    FindPwdValidationListener(SysFindPwdActivity sysFindPwdActivity) {
        this.activity = sysFindPwdActivity;
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        // Only the first error is shown; get(0) relies on the validator passing a non-empty list.
        ValidationError validationError = list.get(0);
        ((EditText) validationError.getView()).setError(validationError.getCollatedErrorMessage(this.activity.getBaseContext()));
    }

    @Override
    public void onValidationSucceeded() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("username", this.activity.getViewString(this.activity.usernameInput));
        requestParams.put("phone", this.activity.getViewString(this.activity.phoneInput));
        requestParams.put("role", "retail");
        this.activity.requestFindPwd(requestParams);
    }
}
