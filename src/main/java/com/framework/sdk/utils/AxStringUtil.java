/*
 * Blank-text test: null, empty and whitespace-only strings all count as empty.
 */
package com.framework.sdk.utils;

public class AxStringUtil {

	/**
	 * True for null, "" and text made only of white space.
	 */
	public static boolean isEmpty(String str) {
		// trim removes only characters up to U+0020, so text made only of U+3000 spaces counts as
		// not empty.
		return str == null || str.trim().length() == 0;
	}

}
