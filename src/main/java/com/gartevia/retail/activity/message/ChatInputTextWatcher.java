/*
 * Unlike the other field watchers, this one forwards during the change, from onTextChanged, and
 * passes a CharSequence rather than the Editable. The other two callbacks are empty.
 */
package com.gartevia.retail.activity.message;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every change of the chat input to postTextOnTextChanged2, which swaps the send and voice
 * buttons.
 */
class ChatInputTextWatcher implements TextWatcher {

	/**
	 * The chat screen that swaps its buttons; set once.
	 */
	final MessageChatListActivity_ activity;

	ChatInputTextWatcher(MessageChatListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The new text is already in s. The framework does not allow changing s from this
		// callback, so postTextOnTextChanged2 may only read it.
		activity.postTextOnTextChanged2(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
