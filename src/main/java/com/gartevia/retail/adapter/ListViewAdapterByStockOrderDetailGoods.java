/*
 * Binds the products of a stock order detail to rows showing picture, title, price and quantity.
 * Rows are inflated from the layout id given to the constructor and reuse their holder through the
 * view tag.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.StockOrderDetailResponse.StockProducts;

public class ListViewAdapterByStockOrderDetailGoods extends AxBaseListImageAdapter<StockProducts> {

	/**
	 * Holder of the row currently being bound, reassigned on every getView call.
	 */
	private ViewHolder holder;

	class ViewHolder {

		ImageView img_good_pic;

		TextView tv_good_name;

		TextView tv_good_price;

		TextView tv_good_num;
	}

	public ListViewAdapterByStockOrderDetailGoods(Context context, int listItemViewResId) {

		super(context, listItemViewResId);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 自定义视图
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource, parent,
					false);
			holder = new ViewHolder();

			holder.img_good_pic = (ImageView) convertView.findViewById(R.id.img_good_pic);
			holder.tv_good_name = (TextView) convertView.findViewById(R.id.tv_good_name);
			holder.tv_good_price = (TextView) convertView.findViewById(R.id.tv_good_price);
			holder.tv_good_num = (TextView) convertView.findViewById(R.id.tv_good_num);
			convertView.setTag(holder);
		}

		// 获取list_item并显示
		StockProducts item = (StockProducts) getItem(position);
		listItemImageLoader.displayImage(item.picture_big, holder.img_good_pic,
				listItemImageOptions, listItemImageAnimate);
		holder.tv_good_name.setText(item.title);
		// A null cost is replaced by 0 on the item itself, so the order_good_price format always
		// gets a number, and later readers of the item see 0 too.
		item.cost = item.cost != null ? item.cost : 0d;
		holder.tv_good_price.setText(String.format(listContext.getString(R.string.order_good_price), item.cost));
		// Quantity is shown with an x prefix, so a num of 3 reads x3.
		holder.tv_good_num.setText("x" + item.num);

		return convertView;
	}

}
