/*
 * Caches the title, time, amount and note TextViews of one detail row, which
 * ListViewAdapterByFinanceBalanceDetailds reuses through the row's tag.
 */
package com.gartevia.retail.adapter;

import android.widget.TextView;

class FinanceBalanceDetaildsViewHolder {

	final ListViewAdapterByFinanceBalanceDetailds adapter;
	
	TextView balance_title;
	TextView balance_time;
	TextView balance;
	TextView note;
	
	FinanceBalanceDetaildsViewHolder(ListViewAdapterByFinanceBalanceDetailds adapter) {
		
		this.adapter=adapter;
		
	}
	
}
