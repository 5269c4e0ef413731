/*
 * Click listener that hands each clicked view to the manage activity's initClick and does nothing
 * else.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;

class GoodsManageClickListener3 implements View.OnClickListener {
	final GoodsManageActivity_ activity;
	
	GoodsManageClickListener3(final GoodsManageActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.initClick(v);
	}
}
