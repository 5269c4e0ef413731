package com.gartevia.retail.activity;

import android.view.View;
import android.widget.AdapterView;

class SysHomeItemClickListener implements AdapterView.OnItemClickListener {
    final SysHomeActivity_ activity;

	SysHomeItemClickListener(SysHomeActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		activity.initItemClick(position);
	}
}
