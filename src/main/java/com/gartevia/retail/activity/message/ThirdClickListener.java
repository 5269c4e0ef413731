/*
 * Click listener that passes the clicked view on to the activity's initClick.
 */
package com.gartevia.retail.activity.message;

import android.view.View;

class ThirdClickListener implements View.OnClickListener{
	final MessageChatListActivity_ activity;

	ThirdClickListener(MessageChatListActivity_ activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.initClick(view);
	}
}
