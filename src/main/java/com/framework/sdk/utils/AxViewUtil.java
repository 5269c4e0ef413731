/*
 * Converts density-independent sizes to pixels.
 */
package com.framework.sdk.utils;

import android.content.Context;

public class AxViewUtil {

	/**
	 * Converts dp to px with the screen density, rounded to the nearest pixel.
	 */
	public static float dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds the value: 3 dp at density 1.5 is 4.5, plus 0.5
		// gives 5. The result is a whole number returned as a float.
		return (int) (dpValue * scale + 0.5f);
	}

}
