/*
 * Holds only a static float clamping helper; the class cannot be instantiated.
 */
package com.framework.sdk.ui.observablescrollview;

public final class ScrollUtils {

	private ScrollUtils() {
	}

	/**
	 * Clamps value into [minValue, maxValue].
	 */
	public static float getFloat(final float value, final float minValue, final float maxValue) {
		// getFloat(5, 0, 3) gives 3; if minValue exceeds maxValue, maxValue is returned.
		return Math.min(maxValue, Math.max(minValue, value));
	}
}
