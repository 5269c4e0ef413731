/*
 * Binds shopping-cart items into the rows of an order-submission list: the product image is loaded
 * through the inherited image loader, and the name, price and quantity are set as text. Inflated
 * rows are reused through a ViewHolder stored in the view tag, so lookups happen once per row.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.StockShoppingCartItem;

public class ListViewAdapterByStockOrderSubmitGoods extends AxBaseListImageAdapter<StockShoppingCartItem> {
	
	private ViewHolder holder;
	
	public ListViewAdapterByStockOrderSubmitGoods(Context context, int viewResource) {
		super(context, viewResource);
	}
	
	class ViewHolder {
		ImageView img_good_pic;
		TextView tv_good_name;
		TextView tv_good_price;
		TextView tv_good_num;
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
			holder = new ViewHolder();
			holder.img_good_pic = (ImageView) convertView.findViewById(R.id.img_good_pic);
			holder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
			holder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
			holder.tv_good_num = (TextView) convertView.findViewById(R.id.tv_good_num);
			convertView.setTag(holder);
		}
		StockShoppingCartItem item = getItem(position);
		listItemImageLoader.displayImage(item.img, holder.img_good_pic, listItemImageOptions, listItemImageAnimate);
		holder.tv_good_name.setText(item.name);
		// The Shop_title_price string resource is used as a format pattern, with item.cost as its
		// only argument.
		holder.tv_good_price.setText(String.format(listContext.getString(R.string.Shop_title_price), item.cost));
		// Quantity is shown with an "x" prefix, e.g. a num of 3 shows "x3".
		holder.tv_good_num.setText("x"+item.num);
		return convertView;
	}
}
