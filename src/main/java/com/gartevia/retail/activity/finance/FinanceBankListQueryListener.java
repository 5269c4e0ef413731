/*
 * Filters the bank list as the search text changes and switches the layout between the empty state
 * and the filtered list.
 */
package com.gartevia.retail.activity.finance;

import android.support.v7.widget.SearchView;

import com.framework.sdk.utils.AxStringUtil;

import java.util.ArrayList;
import java.util.List;

class FinanceBankListQueryListener
    implements SearchView.OnQueryTextListener
{

    final FinanceBankListActivity activity;

    FinanceBankListQueryListener(FinanceBankListActivity financebanklistactivity)
    {
        activity = financebanklistactivity;
    }

    @Override
    public boolean onQueryTextChange(String s)
    {
        List list = new ArrayList();
        // An empty query keeps the new empty list, so clearing the text shows the empty state and
        // an empty adapter rather than every bank.
        if (!AxStringUtil.isEmpty(s))
            list = FinanceBankListActivity.callFilterBanks(activity, s);
        if (list.size() == 0)
        {
            activity.searchActive = true;
            activity.emptyLayout.showEmpty();
        } else
        if (activity.searchActive)
        {
            activity.searchActive = false;
            activity.emptyLayout.showFinish();
        }
        activity.adapter.setData(list);
        activity.adapter.restore();
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s)
    {
        // Returning false leaves a submit to SearchView's default handling.
        return false;
    }
}
