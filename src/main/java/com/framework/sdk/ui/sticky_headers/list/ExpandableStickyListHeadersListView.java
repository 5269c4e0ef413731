/*
 * Tracks collapsed header ids in a set that the base list consults through isSectionCollapsed
 * while it binds each row. expand and collapse refresh the bound rows only when the set actually
 * changed, so repeated calls cost nothing. Ids need not exist in the adapter, and the set is kept
 * when the adapter is replaced.
 */
package com.framework.sdk.ui.sticky_headers.list;

import android.content.Context;
import android.util.AttributeSet;

import java.util.HashSet;
import java.util.Set;

/**
 * StickyListHeadersListView whose sections can be collapsed: the rows under a collapsed header
 * are hidden while the header stays visible. All sections start expanded.
 */
public class ExpandableStickyListHeadersListView extends StickyListHeadersListView {

	private final Set<Long> collapsedHeaderIds = new HashSet<Long>();

	public ExpandableStickyListHeadersListView(Context context) {
		super(context);
	}

	public ExpandableStickyListHeadersListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableStickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean isHeaderCollapsed(long headerId) {
		return collapsedHeaderIds.contains(headerId);
	}

	public void expand(long headerId) {
		if (collapsedHeaderIds.remove(headerId))
			refreshSections();
	}

	public void collapse(long headerId) {
		if (collapsedHeaderIds.add(headerId))
			refreshSections();
	}

	@Override
	boolean isSectionCollapsed(long headerId) {
		return isHeaderCollapsed(headerId);
	}
}
