/*
 * Receives the form validator's outcome on the mobile screen. A failure marks the first failing
 * field with its message, and a pass runs the action named by the activity's taskCode.
 */
package com.gartevia.retail.activity.finance;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator.ValidationListener;

import java.util.List;

class MobileValidationListener implements ValidationListener {
    final FinanceMobileActivity activity;

    MobileValidationListener(FinanceMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown. The list must be non-empty and the error's view must be
        // an EditText, or this throws.
        ValidationError vError = errors.get(0);
        String message = vError.getCollatedErrorMessage(activity.getBaseContext());
        EditText view = (EditText) vError.getView();
        view.setError(message);
    }

    @Override
    public void onValidationSucceeded() {
        // taskCode is read when validation passes, so this listener serves whichever task the
        // activity holds at that moment.
        activity.dispatchAction(activity.taskCode);
    }
}
