/*
 * Receives the pay-password keyboard's result. Cancelling closes the dialog. Confirming stores the
 * entered password on the activity, starts step 1, then closes the dialog.
 */
package com.gartevia.retail.activity.finance;

import com.gartevia.retail.views.paykeyboard.PayPasswordView.OnPayListener;

class WithdrawPayPasswordListener implements OnPayListener {
    final FinanceWithdrawActivity activity;

    WithdrawPayPasswordListener(FinanceWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelPay() {
        activity.payPasswordDialog.dismiss();
        // Clearing the field lets the next successful validation create a fresh dialog.
        activity.payPasswordDialog = null;
    }

    @Override
    public void onSurePay(String payPassword) {
        // The password is stored before dispatchStep(1) runs, so that step can read it.
        activity.payPassword = payPassword;
        activity.dispatchStep(1);
        activity.payPasswordDialog.dismiss();
        activity.payPasswordDialog = null;
    }
}
