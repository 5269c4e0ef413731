/*
 * Shows short toasts, and does nothing when no context is given.
 */
package com.framework.sdk.utils;

import android.content.Context;
import android.widget.Toast;

public class AxToastUtil {

	/**
	 * Shows a short toast. Nothing is shown without a context.
	 */
	public static void showShort(Context context, String message) {
		if (context == null) {
			return;
		}
		// The message is passed unchanged; this method does no null check on it.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
