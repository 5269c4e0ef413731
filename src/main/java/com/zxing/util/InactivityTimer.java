/*
 * A subclass that only forwards the activity, so the countdown is the parent's: it starts on
 * construction, restarts with onActivity and ends with shutdown.
 */
package com.zxing.util;

import android.app.Activity;

/**
 * The inactivity timer under its second name (used by the coupon capture screen); it is the
 * decoding.InactivityTimer, so it fits the capture base class's field of that type.
 */
public class InactivityTimer extends com.zxing.decoding.InactivityTimer {

	public InactivityTimer(Activity activity) {
		super(activity);
	}
}
