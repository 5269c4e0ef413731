/*
 * Adapter for the favourite-agency list. Each RetailModel row gets its name, star rating, address
 * detail and picture, and rows are reused through the tagged ViewHolder.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.ui.ratingbar.RatingBar;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.RetailModel;

/**
 * 描述: 代理商收藏列表适配
 */
public class ListViewAdapterByAgencyFav extends AxBaseListImageAdapter<RetailModel> {
	/**
	 * Holds the ViewHolder of the row currently being bound; it is replaced on each getView call.
	 */
	private ViewHolder holder;
	public static class ViewHolder {
		final ListViewAdapterByAgencyFav adapter;
		TextView store_name;
		RatingBar store_start;
		TextView store_address;
		ImageView store_img;
		
		ViewHolder(ListViewAdapterByAgencyFav adapter){
			this.adapter = adapter;
		}
	}
	public ListViewAdapterByAgencyFav(Context context, int itemViewResource) {
		super(context, itemViewResource);
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			// A recycled view already carries its ViewHolder as its tag, so the findViewById
			// lookups run only when a row is first inflated.
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
			holder = new ViewHolder(this);
			holder.store_name = (TextView) convertView.findViewById(R.id.store_name);
			holder.store_start = (RatingBar) convertView.findViewById(R.id.store_start);
			holder.store_address = (TextView) convertView.findViewById(R.id.store_address);
			holder.store_img = (ImageView) convertView.findViewById(R.id.store_img);
			convertView.setTag(holder);
		}
		RetailModel model = (RetailModel) getItem(position);
		holder.store_name.setText(model.name);
		// The model's rating is passed straight to the custom RatingBar's setStar.
		holder.store_start.setStar(model.rating);
		// The row reads model.address.detail, so every RetailModel in the list needs a non-null
		// address.
		holder.store_address.setText(model.address.detail);
		listItemImageLoader.displayImage(model.img_url, holder.store_img, listItemImageOptions, listItemImageAnimate);
		return convertView;
	}
}
