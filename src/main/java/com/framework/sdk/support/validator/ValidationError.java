/*
 * An immutable result for one failed field, built only by Validator in this package. The view lets
 * a screen focus or mark the field, and the messages are available either as the first one or
 * collated into one string.
 */
package com.framework.sdk.support.validator;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view that failed validation, with the messages of the rules it failed in rule order.
 */
public class ValidationError {

	private final View view;

	private final List<String> messages;

	ValidationError(View view, List<String> messages) {
		this.view = view;
		// Copied, so later changes to the caller's list do not alter this error.
		this.messages = new ArrayList<String>(messages);
	}

	public View getView() {
		return view;
	}

	/**
	 * The message of the first rule the view failed.
	 */
	public String getMessage() {
		// Null only for an error built with no messages, which validate never builds.
		return messages.isEmpty() ? null : messages.get(0);
	}

	/**
	 * The messages of every rule the view failed, one per line.
	 */
	public String getCollatedErrorMessage(Context context) {
		StringBuilder sb = new StringBuilder();
		for (String message : messages) {
			// Rules declared without a message contribute an empty string and are skipped here;
			// for example ["", "too short"] collates to "too short" with no leading newline.
			if (message == null || message.length() == 0) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('\n');
			}
			sb.append(message);
		}
		return sb.toString();
	}

}
