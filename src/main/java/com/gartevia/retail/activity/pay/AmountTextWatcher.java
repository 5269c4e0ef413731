/*
 * Forwards the amount field's text to the payment screen after each edit, so its totals follow
 * every keystroke. The before and during callbacks are empty.
 */
package com.gartevia.retail.activity.pay;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the amount field and hands each change to onAmountChanged, which recomputes the
 * discount and the amount to pay.
 */
class AmountTextWatcher implements TextWatcher
{
	/**
	 * The payment screen that recomputes; set once.
	 */
	final PayFaceActivity_ activity;

	AmountTextWatcher(PayFaceActivity_ activity) {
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
		// Any change to the Editable made inside onAmountChanged runs this again.
		activity.onAmountChanged(s);
	}
}
