/*
 * Caches the five TextViews of an apply row (code, status, time, amount, note) so
 * ListViewAdapterByFinanceBalanceApplys fills them without repeated findViewById lookups.
 */
package com.gartevia.retail.adapter;

import android.widget.TextView;

class FinanceBalanceApplysViewHolder {

	final ListViewAdapterByFinanceBalanceApplys adapter;

	TextView balance_id;
	TextView balance_stutas;
	TextView balance_time;
	TextView balance;
	TextView note;

	FinanceBalanceApplysViewHolder(
			ListViewAdapterByFinanceBalanceApplys adapter) {

		this.adapter = adapter;

	}

}
