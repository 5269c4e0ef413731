/*
 * Formats times as text with a pattern the caller gives, in the device's default locale and time
 * zone. getCurrentDate is getStringByFormat applied to the current time.
 */
package com.framework.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AxDateUtil {

	/**
	 * The current time in the given SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss".
	 */
	public static String getCurrentDate(String format) {
		return getStringByFormat(System.currentTimeMillis(), format);
	}

	/**
	 * A time in milliseconds since the epoch, in the given SimpleDateFormat pattern.
	 */
	public static String getStringByFormat(long milliseconds, String format) {
		// A new formatter per call means no formatter is shared between threads. A pattern
		// SimpleDateFormat cannot parse throws IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		return sdf.format(new Date(milliseconds));
	}

}
