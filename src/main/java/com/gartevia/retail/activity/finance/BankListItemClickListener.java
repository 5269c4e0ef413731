package com.gartevia.retail.activity.finance;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.BankResponse.BankModel;

/**
 * Forwards the tapped row's adapter item to initItemClick; the adapter must hold BankModel items,
 * or the cast throws.
 */
class BankListItemClickListener implements AdapterView.OnItemClickListener {
    final FinanceBankListActivity_ activity;

    BankListItemClickListener(final FinanceBankListActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        activity.initItemClick((BankModel) ((Adapter) adapterView.getAdapter()).getItem(position));
    }
}
