/*
 * Lists goods with a checkbox each and tracks the checked item ids in mCheckedIDList alongside
 * each item's isChecked flag. Checkbox changes post QGEvent codes: 8 when the list becomes fully
 * checked, 7 on any uncheck, and 6 with whether anything is still checked. checkedAllGoods and
 * clearAllGoods set every item at once. setCheckedID joins the checked ids into a comma-separated
 * string.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.GoodModel.Goods;

import java.util.ArrayList;

public class ListViewAdapterByGoods extends AxBaseListImageAdapter<Goods> {

	/**
	 * Holds the holder of the row being bound and is reassigned on each getView call.
	 */
	private GoodsViewHolder holder;

	/**
	 * Ids in the order they were checked. It must stay in step with each item's isChecked flag.
	 */
	public ArrayList<String> mCheckedIDList = new ArrayList<String>();

	public ListViewAdapterByGoods(Context context, int resource) {
		super(context, resource);
	}

	/**
	 * Rebuilds the id list from scratch so no id appears twice, then redraws every row with its
	 * checkbox set.
	 */
	public void checkedAllGoods() {

		int i = getCount();
		mCheckedIDList.clear();
		for (int j = 0; j < i; j++) {
			mCheckedIDList.add(listItems.get(j).id);
			listItems.get(j).isChecked = true;
		}
		notifyDataSetChanged();
	}

	public void clearAllGoods() {

		int i = getCount();
		mCheckedIDList.clear();
		for (int j = 0; j < i; j++) {
			listItems.get(j).isChecked = false;
		}
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (GoodsViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource,
					parent, false);
			holder = new GoodsViewHolder(this);
			holder.name = (TextView) convertView.findViewById(R.id.product_name);
			holder.price = (TextView) convertView.findViewById(R.id.product_price);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.product_checkbox);
			holder.picture = (ImageView) convertView.findViewById(R.id.product_picture);
			convertView.setTag(holder);
		}

		final Goods item = (Goods) getItem(position);

		listItemImageLoader.displayImage(item.picture, holder.picture,
				listItemImageOptions, listItemImageAnimate);
		holder.name.setText(item.name);
		holder.price.setText(String.format(
				listContext.getString(R.string.price_format), item.price));
		// The listener is replaced before setChecked below, so any change that setChecked fires
		// updates this row's item and not the item the recycled checkbox showed before.
		holder.checkbox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						// Uses the position and item captured for this bind.
						listItems.get(position).isChecked = isChecked;

						if (isChecked) {
							// contains() keeps an id from being added twice, for example when
							// setChecked re-fires for an item already recorded.
							if (!mCheckedIDList.contains(item.id)) {
								mCheckedIDList.add(item.id);
								// 如果全选
								if (mCheckedIDList.size() == getCount()) {
									// Example: with 3 goods and 2 ids checked, checking the third
									// makes the size 3, equal to getCount(), and posts 8.
									QGEvent.post(8);
								}
							}
						} else {
							// remove(Object) drops the id if present; 7 is posted on every
							// uncheck, even when the id was not listed.
							mCheckedIDList.remove(item.id);
							QGEvent.post(7);
						}

						// Posted after every change: false once no id remains, true otherwise.
						if (mCheckedIDList.size() == 0) {

							QGEvent.post(6, false);
						} else {
							QGEvent.post(6, true);
						}

					}
				});
		holder.checkbox.setChecked(item.isChecked);
		return convertView;
	}

	/**
	 * Compares counts only, so an empty list with nothing checked counts as all checked.
	 */
	public boolean isCheckedAll() {

		return mCheckedIDList.size() == getCount();
	}

	/**
	 * Reads mCheckedIDList without changing it and joins the ids in the order they were checked;
	 * e.g. [12, 7] becomes "12,7", and no checked ids give an empty string.
	 */
	public String setCheckedID() {

		StringBuffer buf = new StringBuffer();

		int mCount = mCheckedIDList.size();

		for (int i = 0; i < mCount; i++) {

			buf.append(mCheckedIDList.get(i) + ",");

		}

		// drop the trailing comma
		if (buf.length() > 0) {
			buf.replace(buf.length() - 1, buf.length(), "");
		}

		return buf.toString();
	}
}
