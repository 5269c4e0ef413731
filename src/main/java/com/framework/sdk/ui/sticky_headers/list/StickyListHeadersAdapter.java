/*
 * Adds to ListAdapter the header id that groups neighbouring rows, and the header view, which the
 * list requests with the position of the section's first row.
 */
package com.framework.sdk.ui.sticky_headers.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A list adapter whose rows are grouped under headers: consecutive rows with the same header id
 * share one header, shown above the first of them.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

	View getHeaderView(int position, View convertView, ViewGroup parent);

	long getHeaderId(int position);
}
