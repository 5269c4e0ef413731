/*
 * Restores the full bank list when the search view closes and brings the empty-state layout back
 * in line with it.
 */
package com.gartevia.retail.activity.finance;

import android.support.v7.widget.SearchView;

class FinanceBankListCloseListener
    implements SearchView.OnCloseListener
{

    final FinanceBankListActivity activity;

    FinanceBankListCloseListener(FinanceBankListActivity financebanklistactivity)
    {
        activity = financebanklistactivity;
    }

    @Override
    public boolean onClose()
    {
        activity.adapter.setData(activity.banks);
        activity.adapter.restore();
        // searchActive records that the empty state is showing. An empty bank list sets it again,
        // and showFinish runs only when leaving that state, not on every close.
        if (activity.banks.size() == 0)
        {
            activity.searchActive = true;
            activity.emptyLayout.showEmpty();
        } else
        if (activity.searchActive)
        {
            activity.searchActive = false;
            activity.emptyLayout.showFinish();
        }
        // Returning false lets SearchView carry out its default close behaviour.
        return false;
    }
}
