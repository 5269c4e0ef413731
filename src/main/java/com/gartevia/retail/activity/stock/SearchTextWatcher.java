/*
 * Sets the popup button's label from the length of the typed text after each edit, and reads no
 * other state. The label is what the shown code changes; what the button does is decided
 * elsewhere.
 */
package com.gartevia.retail.activity.stock;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Watches the typed bar code of the scan screen's input popup and labels its button: 取消 while
 * the field is empty (StockCaptureDialogClickListener then just closes the popup), 确定 once a
 * code is typed (the button then opens the goods of that code).
 */
class SearchTextWatcher implements TextWatcher {
	final StockCaptureActivity activity;
	/**
	 * The popup button whose label this watcher sets.
	 */
	private final TextView button;

	SearchTextWatcher(StockCaptureActivity activity, TextView button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Only length is checked, not trimmed text, so a single typed space already shows 确定.
		button.setText(s.length() == 0 ? "取消" : "确定");
	}
}
