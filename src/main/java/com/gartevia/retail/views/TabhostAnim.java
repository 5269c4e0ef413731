/*
 * Holds two mutable animation resource ids as shared static state; clear sets both to 0 once they
 * have been used.
 */
package com.gartevia.retail.views;

import com.gartevia.retail.R;

/**
 * The pending enter/exit animation pair for the next transition away from the main tab screen:
 * SysMainActivity applies it once when it pauses and then clears it (0 means none).
 */
public class TabhostAnim {

	public static int in = R.anim.tabhost_in;
	public static int out = R.anim.tabhost_out;

	public static void clear() {
		in = 0;
		out = 0;
	}
}
