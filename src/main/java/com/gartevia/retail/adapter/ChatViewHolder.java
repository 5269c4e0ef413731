/*
 * Caches the views of one chat row: two side spacers, the content container, and the text and
 * image children that ListViewAdapterByChat shows or hides per message.
 */
package com.gartevia.retail.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gartevia.retail.views.EmojiTextView;

class ChatViewHolder {

	final ListViewAdapterByChat adapter;

	public ImageView leftpadding;
	public ImageView rightpadding;
	public LinearLayout content;
	public EmojiTextView text;
	public ImageView image;

	ChatViewHolder(ListViewAdapterByChat adapter) {
		this.adapter = adapter;
	}

}
