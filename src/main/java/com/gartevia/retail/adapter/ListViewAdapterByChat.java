/*
 * Renders chat messages as bubbles, choosing the content by message type and the side and colour
 * by sender type. A text message fills the EmojiTextView; any other type loads its picture path
 * into the image view. Messages whose sender type equals USER_TYPE align right with orange
 * backgrounds, and all others align left with green. getPics() collects picture messages that have
 * a non-blank path, in list order.
 */
package com.gartevia.retail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.salesuite.saf.utils.StringHelper;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.db.MessageTable;
import com.gartevia.retail.views.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapterByChat extends AxBaseListImageAdapter<MessageTable> {

	/**
	 * Type values compared with MessageTable.getType(). Any type other than TEXT takes the image
	 * branch in getView.
	 */
	public static final String MESSAGE_PIC_TYPE = "PICTURE";
	public static final String MESSAGE_TXT_TYPE = "TEXT";

	/**
	 * Sender type that marks a message as the user's own, drawn on the right.
	 */
	public static final String USER_TYPE = "RETAILSTORE";

	public ListViewAdapterByChat(Context context, int resource) {
		super(context, resource);
	}

	/**
	 * Keeps list order and skips pictures whose path StringHelper reports as blank, so the result
	 * can be shorter than the number of picture messages.
	 */
	public List<MessageTable> getPics() {
		List<MessageTable> pics = new ArrayList<MessageTable>();
		for (MessageTable data : listItems) {
			if (MESSAGE_PIC_TYPE.equals(data.getType())) {
				String picurl = data.getPicturePath();
				if (!StringHelper.isBlank(picurl)) {
					pics.add(data);
				}
			}
		}
		return pics;
	}

	/**
	 * Shared field reassigned on every getView call; it only refers to the holder of the row being
	 * bound.
	 */
	private ChatViewHolder holder;

	@SuppressLint("RtlHardcoded")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder as its tag, so the view lookups happen only on
		// first inflate.
		if (convertView != null) {
			holder = (ChatViewHolder) convertView.getTag();
		} else {
			holder = new ChatViewHolder(this);
			convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
			holder.leftpadding = (ImageView) convertView.findViewById(R.id.left_padding);
			holder.rightpadding = (ImageView) convertView.findViewById(R.id.right_padding);
			holder.content = (LinearLayout) convertView.findViewById(R.id.content);
			holder.text = (EmojiTextView) convertView.findViewById(R.id.text);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		}
		MessageTable data = listItems.get(position);
		boolean ismyself = USER_TYPE.equals(data.getSenderType());
		// Both branches reset the view they don't use, because a recycled row keeps the previous
		// message's state: the text path clears the bitmap and the image path clears the text.
		if (MESSAGE_TXT_TYPE.equals(data.getType())) {
			holder.text.setEmojiText(data.getContent());
			holder.image.setImageBitmap(null);
		} else {
			holder.text.setText("");
			listItemImageLoader.displayImage(data.getPicturePath(), holder.image, listItemImageOptions,
					listItemImageAnimate);
		}

		if (ismyself) {
			holder.text.setBackgroundResource(R.drawable.orange_bg);
			holder.image.setBackgroundResource(R.drawable.orange_bg);
		} else {
			holder.text.setBackgroundResource(R.drawable.green_bg);
			holder.image.setBackgroundResource(R.drawable.green_bg);
		}
		if (ismyself) {
			holder.leftpadding.setVisibility(View.GONE);
		} else {
			holder.leftpadding.setVisibility(View.VISIBLE);
		}
		// The spacer backgrounds are set for every row; only their visibility depends on the
		// sender.
		holder.leftpadding.setBackgroundResource(R.drawable.padding_orange_bg);
		if (ismyself) {
			holder.rightpadding.setVisibility(View.VISIBLE);
		} else {
			holder.rightpadding.setVisibility(View.GONE);
		}
		holder.rightpadding.setBackgroundResource(R.drawable.padding_green_bg);
		// For the user's own messages the left spacer is gone, the right spacer is shown and the
		// content is right-aligned; other messages mirror this.
		holder.content.setGravity(ismyself ? Gravity.RIGHT : Gravity.LEFT);
		// A type that is neither TEXT nor PICTURE leaves both the text and the image hidden.
		holder.text.setVisibility(MESSAGE_TXT_TYPE.equals(data.getType()) ? View.VISIBLE : View.GONE);
		holder.image.setVisibility(MESSAGE_PIC_TYPE.equals(data.getType()) ? View.VISIBLE : View.GONE);
		return convertView;
	}

}
