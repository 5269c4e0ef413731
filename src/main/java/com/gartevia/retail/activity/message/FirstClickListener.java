/*
 * Click listener that passes the clicked view to the activity's initClick.
 */
package com.gartevia.retail.activity.message;

import android.view.View;

class FirstClickListener implements View.OnClickListener{
	final MessageChatListActivity_ activity;

	FirstClickListener(MessageChatListActivity_ activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View view) {
		this.activity.initClick(view);
	}
}
