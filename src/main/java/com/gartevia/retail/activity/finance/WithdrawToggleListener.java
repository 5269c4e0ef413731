/*
 * Reacts to the auto-withdraw toggle. Switching it on opens the mobile screen with taskCode 3, and
 * switching it off starts step 2. Each branch then puts the toggle back to its prior position.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;

import com.framework.sdk.ui.toogle_button.ToggleButton.OnToggleChanged;

class WithdrawToggleListener implements OnToggleChanged {
    final FinanceWithdrawActivity activity;

    WithdrawToggleListener(FinanceWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean on) {
        if (on) {
            Bundle b = new Bundle();
            b.putInt("taskCode", 3);
            activity.gotoActivity(FinanceMobileActivity_.class, b);
            // The toggle is turned back off here, so it shows on only when something else sets it.
            activity.withdrawToggle.setToggleOff();
        } else {
            activity.dispatchStep(2);
            // The toggle is restored to on, so it stays on until step 2's result changes it.
            activity.withdrawToggle.setToggleOn();
        }
    }
}
