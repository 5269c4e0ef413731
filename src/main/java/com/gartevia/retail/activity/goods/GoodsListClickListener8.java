/*
 * Click listener that hands each clicked view to the list activity's initClick and does nothing of
 * its own.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsListClickListener8 implements View.OnClickListener {
	final GoodsListActivity_ activity;

	GoodsListClickListener8(final GoodsListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
