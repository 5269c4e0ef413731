package com.gartevia.retail.activity.sys;

import android.widget.TextView;

/**
 * Caches a row's TextView so recycled rows can be rebound without looking the view up again.
 */
class AreaViewHolder {
	final AreaListAdapter adapter;
	TextView textView;

	AreaViewHolder(AreaListAdapter adapter) {
		this.adapter = adapter;
	}
}
