/*
 * Holds the name TextView and logo ImageView of one bank row; ListViewAdapterByBank stores it as
 * the row view's tag for reuse.
 */
package com.gartevia.retail.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class BankViewHolder {
	
	final ListViewAdapterByBank adapter;
	
	TextView tv_child_name;
	ImageView img_child_pic;
	
	BankViewHolder(ListViewAdapterByBank adapter) {
		
		this.adapter = adapter;
		
	}
	
}
