/*
 * Stand-in for SAF's (cn.salesuite.saf) StringHelper, which no registry serves. Own code, written
 * from ListViewAdapterByChat: isBlank is true for null, empty or whitespace-only text.
 */
package cn.salesuite.saf.utils;

public class StringHelper {

	private StringHelper() {
	}

	public static boolean isBlank(String s) {
		return s == null || s.trim().length() == 0;
	}
}
