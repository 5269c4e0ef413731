/*
 * Holds an array for a wheel and serves its length (zero for a null array) and the text at an
 * index, which is empty for an out-of-range index or a null entry.
 */
package com.gartevia.retail.views.wheel.adapters;

import android.content.Context;

/**
 * Wheel items taken from an array; each item shows as its toString().
 */
public class ArrayWheelAdapter<T> {

	private final T[] items;

	/**
	 * The context is not kept. Only the array reference is stored, so later changes to its
	 * elements show up in the wheel.
	 */
	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items == null ? 0 : items.length;
	}

	public CharSequence getItemText(int index) {
		if (index < 0 || index >= getItemsCount() || items[index] == null)
			return "";
		return items[index].toString();
	}
}
