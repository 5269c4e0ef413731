/*
 * Adds to ListAdapter the header id that groups neighbouring cells, and the header view, which the
 * grid requests with the position of the section's first cell.
 */
package com.framework.sdk.ui.sticky_headers.grid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A grid adapter whose cells are grouped under full-width headers: consecutive cells with the
 * same header id share one header row, shown above the first of them.
 */
public interface StickyGridHeadersSimpleAdapter extends ListAdapter {

	long getHeaderId(int position);

	View getHeaderView(int position, View convertView, ViewGroup parent);
}
