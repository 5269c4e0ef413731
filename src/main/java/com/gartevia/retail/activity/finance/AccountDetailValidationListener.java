/*
 * Receives the form validator's outcome on the account detail screen. A failure puts the first
 * error's message on its field. A pass also requires a chosen bank and an opening city before
 * dispatchRequest(2) starts the request.
 */
package com.gartevia.retail.activity.finance;

import android.widget.EditText;

import com.framework.sdk.support.validator.ValidationError;
import com.framework.sdk.support.validator.Validator.ValidationListener;
import com.framework.sdk.utils.AxStringUtil;

import java.util.List;

class AccountDetailValidationListener implements ValidationListener {
    final FinanceAccountDetailActivity activity;

    AccountDetailValidationListener(FinanceAccountDetailActivity activity) {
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
        // The checks run in order, so if both values are empty, only the bank prompt is shown.
        if (AxStringUtil.isEmpty(activity.bankName)) {
            activity.showToast("请选择开户银行");
        } else if (AxStringUtil.isEmpty(activity.bankOpenArea)) {
            activity.showToast("请选择开户城市");
        } else {
            activity.dispatchRequest(2);
        }
    }
}
