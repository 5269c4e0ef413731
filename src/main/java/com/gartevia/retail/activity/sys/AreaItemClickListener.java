/*
 * Turns a tap on an area list row into a call to the activity's onAreaItemClick with that row's
 * model.
 */
package com.gartevia.retail.activity.sys;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.model.AreaModel;

class AreaItemClickListener implements AdapterView.OnItemClickListener {
	final SysAreaActivity_ activity;

	AreaItemClickListener(SysAreaActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is fetched from the adapter by position, and the cast fails for any item that
		// is not a CustomAreaListModel.
		AreaModel.CustomAreaListModel item = (AreaModel.CustomAreaListModel) parent.getAdapter().getItem(position);

		this.activity.onAreaItemClick(item);
	}
}
