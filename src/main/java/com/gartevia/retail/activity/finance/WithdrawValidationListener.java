/*
 * Receives the form validator's outcome on the withdraw screen. A failure marks the first failing
 * field. A pass opens a new pay-password dialog, which WithdrawPayPasswordListener dismisses and
 * clears.
 */
package com.gartevia.retail.activity.finance;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator.ValidationListener;
import com.gartevia.retail.views.paykeyboard.DialogWidget;

import java.util.List;

class WithdrawValidationListener implements ValidationListener {
    final FinanceWithdrawActivity activity;

    WithdrawValidationListener(FinanceWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Only the first error is shown. The list must hold at least one error, and that error's
        // view must be an EditText, or this throws.
        ValidationError vError = errors.get(0);
        String message = vError.getCollatedErrorMessage(activity.getBaseContext());
        EditText view = (EditText) vError.getView();
        view.setError(message);
    }

    @Override
    public void onValidationSucceeded() {
        // Each successful validation builds a new dialog and replaces the field, so the listener
        // always dismisses the dialog that was shown most recently.
        activity.payPasswordDialog = new DialogWidget(activity, activity.createPayPasswordView());
        activity.payPasswordDialog.show();
    }
}
