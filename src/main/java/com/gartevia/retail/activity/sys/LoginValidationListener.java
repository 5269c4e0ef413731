/*
 * Receives the login form's validation result. A failure puts the first error's message on its
 * field. Success sends the username and password inputs as request parameters to
 * doSubmitLoginTask2.
 */
package com.gartevia.retail.activity.sys;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator;
import com.loopj.android.http.RequestParams;

import java.util.List;

class LoginValidationListener implements Validator.ValidationListener

{
    final SysLoginActivity activity;

    LoginValidationListener(SysLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onValidationFailed(List<ValidationError> list) {
        // The cast requires each validated field to be an EditText, and only the first error in
        // the list is shown.
        ValidationError validationError = list.get(0);
        ((EditText) validationError.getView()).setError(validationError.getCollatedErrorMessage(this.activity.getBaseContext()));
    }

    @Override
    public void onValidationSucceeded() {
        RequestParams params = new RequestParams();
        params.put("username", this.activity.getViewString(this.activity.usernameInput));
        params.put("password", this.activity.getViewString(this.activity.passwordInput));
        this.activity.doSubmitLoginTask2(params);
    }
}
