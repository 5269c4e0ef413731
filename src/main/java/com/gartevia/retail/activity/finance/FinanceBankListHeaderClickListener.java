/*
 * Toggles a sticky-list header between collapsed and expanded when it is tapped.
 */
package com.gartevia.retail.activity.finance;

import android.view.View;

import com.framework.sdk.ui.sticky_headers.list.StickyListHeadersListView;

class FinanceBankListHeaderClickListener
    implements StickyListHeadersListView.OnHeaderClickListener
{

    final FinanceBankListActivity activity;

    FinanceBankListHeaderClickListener(FinanceBankListActivity financebanklistactivity)
    {
        activity = financebanklistactivity;
    }

    @Override
    public void onHeaderClick(StickyListHeadersListView stickylistheaderslistview, View view, int i, long l, boolean flag)
    {
        // The header id l, not the position i, selects the group. A collapsed group expands and
        // any other group collapses.
        if (activity.bankListView.isHeaderCollapsed(l))
        {
            activity.bankListView.expand(l);
            return;
        } else
        {
            activity.bankListView.collapse(l);
            return;
        }
    }
}
