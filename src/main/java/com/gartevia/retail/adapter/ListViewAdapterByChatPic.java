/*
 * Shows one image per message by loading each message's picture path into a recycled row, through
 * the base adapter's image loader, options and animation. The row layout comes from the resource
 * passed to the constructor.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.db.MessageTable;

public class ListViewAdapterByChatPic extends AxBaseListImageAdapter<MessageTable> {

	public ListViewAdapterByChatPic(Context context, int resource) {
		super(context, resource);
	}

	/**
	 * Reassigned on each getView call; it refers only to the row being bound.
	 */
	private ChatPicViewHolder holder = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row brings its holder as its tag, so the image view lookup runs once per
		// inflated row.
		if (convertView != null) {
			holder = (ChatPicViewHolder) convertView.getTag();
		} else {
			holder = new ChatPicViewHolder(this);
			convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		}
		listItemImageLoader.displayImage(listItems.get(position).getPicturePath(), holder.imageView,
				listItemImageOptions, listItemImageAnimate);
		return convertView;
	}

}
