/*
 * Static helpers that reach system services through a Context: the package's info, the telephony
 * and window managers, and hiding or showing the soft keyboard. Nothing is kept between calls.
 */
package com.framework.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class AxAppUtil {

	/**
	 * The package's own PackageInfo. When the package manager cannot answer, an empty PackageInfo
	 * (no version name, version code 0) is returned instead of null.
	 */
	public static PackageInfo getPackageInfo(Context context) {
		try {
			PackageManager pm = context.getPackageManager();
			// Flags 0 asks only for the basic fields, such as version name and code; no activity,
			// permission or signature lists are filled.
			PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
			if (info != null) {
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers can read versionName (null) and versionCode (0) from this without a null check.
		return new PackageInfo();
	}

	public static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static WindowManager getWindowManager(Context context) {
		return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * Hides the soft keyboard from the activity's focused view.
	 */
	public static void closeSoftInput(Activity activity) {
		// Hiding needs the window token of a view. With no focused view there is none, so nothing
		// is hidden.
		View view = activity.getCurrentFocus();
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED, as showSoftInput
			// below does, is not hidden by this call.
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Shows the soft keyboard for whatever input currently has focus.
	 */
	@SuppressWarnings("deprecation")
	public static void showSoftInput(Context context) {
		InputMethodManager imm = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			// This toggles rather than only shows: when the keyboard is already up the call may
			// hide it, and HIDE_IMPLICIT_ONLY limits that to a keyboard shown implicitly. No view
			// or window token is involved.
			imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
					InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

}
