/*
 * Forwards the amount field's text to its screen once each edit is finished. The before and during
 * callbacks are left empty.
 */
package com.gartevia.retail.activity.finance;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands each finished edit of the amount field to onAmountTextChanged.
 */
class WithdrawAmountWatcher implements TextWatcher {
	/**
	 * The screen that receives the text, fixed when the watcher is made.
	 */
	final FinanceWithdrawActivity_ activity;

	WithdrawAmountWatcher(FinanceWithdrawActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This passes the Editable itself. If the screen changes it here, that change runs this
		// watcher again.
		activity.onAmountTextChanged(s);
	}
}
