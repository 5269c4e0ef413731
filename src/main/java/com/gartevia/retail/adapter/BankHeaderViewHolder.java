/*
 * Caches the group-header TextView of a bank list header so ListViewAdapterByBank can reuse
 * inflated header views.
 */
package com.gartevia.retail.adapter;

import android.widget.TextView;

class BankHeaderViewHolder {
	
	final ListViewAdapterByBank adapter;

	TextView tv_group_name;

	BankHeaderViewHolder(ListViewAdapterByBank adapter) {
		
		this.adapter = adapter;
		
	}
	
}
