/*
 * Sends each click on the account detail screen into the activity's initClick, passing the clicked
 * view unchanged so that method can tell which control was tapped.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

class AccountDetailClickListener implements View.OnClickListener {
    final FinanceAccountDetailActivity_ activity;

    AccountDetailClickListener(FinanceAccountDetailActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.initClick(v);
    }
}
