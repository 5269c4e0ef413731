/*
 * Item-click listener for the goods list: looks up the tapped row's item in the list's own adapter
 * and passes it to the activity as GoodModel.Goods.
 */
package com.gartevia.retail.activity.goods;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.model.GoodModel;

class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
	final GoodsListActivity_ activity;

	GoodsListItemClickListener(final GoodsListActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		final Adapter adapter = parent.getAdapter();
		// The cast requires the adapter to hold Goods items; any other item type throws
		// ClassCastException.
		final GoodModel.Goods goods = (GoodModel.Goods) adapter.getItem(position);

		activity.onGoodsItemClick(goods);
	}
}
