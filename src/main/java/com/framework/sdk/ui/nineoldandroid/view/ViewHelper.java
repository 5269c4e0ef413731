/*
 * Static pass-throughs to a View's own translationY getter and setter, with no extra logic.
 */
package com.framework.sdk.ui.nineoldandroid.view;

import android.view.View;

/**
 * View property access; delegates to the platform View properties.
 */
public final class ViewHelper {

	private ViewHelper() {
	}

	public static float getTranslationY(View view) {
		return view.getTranslationY();
	}

	public static void setTranslationY(View view, float translationY) {
		view.setTranslationY(translationY);
	}
}
