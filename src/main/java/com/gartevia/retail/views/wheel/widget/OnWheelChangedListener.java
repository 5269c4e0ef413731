/*
 * The callback through which WheelView reports each change of its current index, passing both the
 * old and the new index.
 */
package com.gartevia.retail.views.wheel.widget;

/**
 * Told each time the current item of a WheelView changes, also while it is being dragged.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
