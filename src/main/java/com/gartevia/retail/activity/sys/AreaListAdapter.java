/*
 * Shows each area model as one list row holding its area_name. Recycled rows are reused along with
 * the TextView cached in their holder.
 */
package com.gartevia.retail.activity.sys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.AreaModel;

public class AreaListAdapter extends AxBaseListAdapter<AreaModel.CustomAreaListModel> {
	/**
	 * This field holds the holder of the row bound most recently and is overwritten on every
	 * getView call, so it only means something within one call.
	 */
	private AreaViewHolder viewHolder;

	public AreaListAdapter(Context context, int listItemViewResource) {
		super(context, listItemViewResource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already keeps its holder in the tag, so inflation and findViewById run
		// only once for each new row.
		if (convertView != null) {
			viewHolder = (AreaViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
			viewHolder = new AreaViewHolder(this);
			viewHolder.textView = (TextView) convertView.findViewById(R.id.list_item_area_tv);
			convertView.setTag(viewHolder);
		}
		AreaModel.CustomAreaListModel model = getItem(position);
		viewHolder.textView.setText(model.area_name);

		return convertView;
	}
}
