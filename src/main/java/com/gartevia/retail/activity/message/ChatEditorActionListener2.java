/*
 * Hands an editor action from a chat text field to the activity's postTextOnEditorAction2 and
 * always returns true, so the action counts as handled and the field does no default step of its
 * own.
 */
package com.gartevia.retail.activity.message;

import android.view.KeyEvent;
import android.widget.TextView;

class ChatEditorActionListener2 implements TextView.OnEditorActionListener{
	final MessageChatListActivity_ activity;

	ChatEditorActionListener2(MessageChatListActivity_ activity){
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		this.activity.postTextOnEditorAction2(textview, i, keyevent);
		return true;
	}
}
