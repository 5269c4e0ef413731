/*
 * Keeps the single ImageView of a picture row, tagged onto that row by ListViewAdapterByChatPic.
 */
package com.gartevia.retail.adapter;

import android.widget.ImageView;

class ChatPicViewHolder {

	final ListViewAdapterByChatPic adapter;

	ImageView imageView;

	ChatPicViewHolder(ListViewAdapterByChatPic adapter) {
		this.adapter = adapter;
	}

}
