/*
 * Turns a tap on a chat list row into a call to initItemClick2 with that row's item, read from the
 * list's adapter at the tapped position; the adapter must hold MessageTable items or the cast
 * throws.
 */
package com.gartevia.retail.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.db.MessageTable;

class ChatItemClickListener implements android.widget.AdapterView.OnItemClickListener{
	final MessageChatListActivity_ activity;

	ChatItemClickListener(MessageChatListActivity_ activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		this.activity.initItemClick2((MessageTable)((android.widget.Adapter) adapterview.getAdapter()).getItem(i));
	}
}
