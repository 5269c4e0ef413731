/*
 * Caches a goods row's name, price, checkbox and picture views, set once by ListViewAdapterByGoods
 * when the row is inflated.
 */
package com.gartevia.retail.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class GoodsViewHolder {

	final ListViewAdapterByGoods adapter;
	TextView name;
	TextView price;
	CheckBox checkbox;
	ImageView picture;

	GoodsViewHolder(ListViewAdapterByGoods adapter) {
		this.adapter = adapter;
	}

}
