/*
 * Scrolls the bank list to the position the adapter reports for the touched side-bar letter.
 */
package com.gartevia.retail.activity.finance;

import com.gartevia.retail.views.SideBarView;

class FinanceBankListSideBarListener
    implements SideBarView.OnTouchingLetterChangedListener
{

    final FinanceBankListActivity activity;

    FinanceBankListSideBarListener(FinanceBankListActivity financebanklistactivity)
    {
        activity = financebanklistactivity;
    }

    @Override
    public void onTouchingLetterChanged(String s)
    {
        int i = activity.adapter.getPositionForSection(s);
        // -1 means the adapter has no such section, so the list stays where it is.
        if (i != -1)
            activity.bankListView.setSelection(i);
    }
}
