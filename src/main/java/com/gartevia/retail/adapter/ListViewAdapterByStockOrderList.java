/*
 * Binds stock-order records into list rows showing the title, how long ago the order was placed, a
 * status label, the amount and a strip of product thumbnails. getView reuses inflated rows through
 * a ViewHolder kept in the view tag, then fills it from the item at that position. countOrderTime
 * turns the order timestamp into a relative-age label, and getOrderGoodImageView builds each
 * thumbnail tile. Tapping the delivery button posts event 20 with that row's order through
 * QGEvent.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.utils.AxStringUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockOrderListResponse;
import com.gartevia.retail.util.BitmapUtil;

public class ListViewAdapterByStockOrderList extends AxBaseListImageAdapter<StockOrderListResponse.StockOrder> {
	
	/**
	 * Reassigned on every getView call, either from the recycled row's tag or as a fresh holder,
	 * and then read for the rest of that call.
	 */
	private ViewHolder holder;
	
	public ListViewAdapterByStockOrderList(Context context,int viewResource) {
		super(context,viewResource);
	}
	
	/**
	 * Parses dateTime as Unix seconds and subtracts it from the current time in seconds; integer
	 * division truncates, so 7500 seconds gives 7500/3600 = 2 hours. A difference of zero or less
	 * (a future time) returns an empty string, and a null or non-numeric string makes Long.valueOf
	 * throw NumberFormatException.
	 */
	private String countOrderTime(String dateTime) {
		long currentTime = System.currentTimeMillis()/1000;
		long orderTime = Long.valueOf(dateTime);
		long betweenTime = currentTime - orderTime;
		if (betweenTime > 0) {
			if (betweenTime < 60) {
				return betweenTime + "秒前";
			} else if (betweenTime >= 60 && betweenTime < 3600) {
				return betweenTime/60 + "分钟前";
			} else if (betweenTime >= 3600 && betweenTime < 3600*24) {
				return betweenTime/3600 + "小时前";
			} else {
				return betweenTime/(3600*24) + "天前";
			}
		}
		return "";
	}
	
	/**
	 * Caches a row's child views so findViewById runs only when the row is first inflated.
	 */
	class ViewHolder {
		TextView tv_stock_name;
		TextView tv_order_time_count;
		TextView tv_order_status;
		LinearLayout lin_goods;
		TextView tv_no_good;
		TextView tv_order_price_content;
		TextView tv_order_delivery;
	}
	
	
	/**
	 * Builds a 52dp square tile with a 10dp right margin and a theme-coloured background; the
	 * image is inset by 1dp on each side, so the background shows as a thin border. A null or
	 * empty URL still adds the tile, with no image.
	 */
	private LinearLayout getOrderGoodImageView(String imageuRL) {
		LinearLayout layout = new LinearLayout(listContext);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(BitmapUtil.dipToPx(listContext, 52), BitmapUtil.dipToPx(listContext, 52));
		param.setMargins(0, 0, BitmapUtil.dipToPx(listContext, 10), 0);
		layout.setBackgroundColor(listContext.getResources().getColor(R.color.theme_color));
		layout.setLayoutParams(param);
		ImageView imageView = new ImageView(listContext);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		imageParam.setMargins(BitmapUtil.dipToPx(listContext, 1), BitmapUtil.dipToPx(listContext, 1), BitmapUtil.dipToPx(listContext, 1), BitmapUtil.dipToPx(listContext, 1));
		imageView.setLayoutParams(imageParam);
		if (!AxStringUtil.isEmpty(imageuRL)) {
			// "1" marks the placeholder shown when there are more images than fit
			if (imageuRL.equals("1")) {
				imageView.setImageResource(R.drawable.icon_order_gray);
			} else {
				listItemImageLoader.displayImage(imageuRL, imageView, listItemImageOptions, listItemImageAnimate);
			}
		}
		layout.addView(imageView);
		return layout;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row already carries its holder in the tag set when it was inflated.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource , parent, false);
			holder = new ViewHolder();
			holder.tv_stock_name = (TextView) convertView.findViewById(R.id.tv_stock_name);
			holder.tv_order_time_count = (TextView) convertView.findViewById(R.id.tv_order_time_count);
			holder.tv_order_status = (TextView) convertView.findViewById(R.id.tv_order_status);
			holder.lin_goods = (LinearLayout) convertView.findViewById(R.id.lin_goods);
			holder.tv_no_good = (TextView) convertView.findViewById(R.id.tv_no_good);
			holder.tv_order_price_content = (TextView) convertView.findViewById(R.id.tv_order_price_content);
			holder.tv_order_delivery = (TextView) convertView.findViewById(R.id.tv_order_delivery);
			convertView.setTag(holder);
		}
		final StockOrderListResponse.StockOrder item = getItem(position);
		holder.tv_stock_name.setText(item.title);
		holder.tv_order_time_count.setText(countOrderTime(item.order_time));
		holder.tv_order_status.setText(StockOrderListResponse.covertTransferStatus(item.transfer_status));
		// The delivery button is shown for the wait-receive status and hidden for other non-null
		// statuses.
		if (item.transfer_status != null) {
			if (item.transfer_status.equals(StockOrderListResponse.StockTransferStatus_waitReceive)) {
				holder.tv_order_delivery.setVisibility(View.VISIBLE);
			} else {
				holder.tv_order_delivery.setVisibility(View.GONE);
			}
		}
		holder.tv_order_price_content.setText(item.amount.toString());
		// A new listener is attached on every bind so the click carries this row's item rather
		// than the one the recycled view showed before.
		holder.tv_order_delivery.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (v.getId() == R.id.tv_order_delivery) {
					QGEvent.post(20, item);
				}
			}
		});
		// A recycled row still holds the previous item's thumbnails; every child after index 0 is
		// removed, e.g. five children gives removeViews(1, 4).
		if (holder.lin_goods.getChildCount() > 1) {
			holder.lin_goods.removeViews(1, holder.lin_goods.getChildCount()-1);
		}
		// At most three thumbnails are added; with more images a fourth placeholder tile is
		// appended, so five images give three thumbnails plus the placeholder, and exactly three
		// give no placeholder.
		if (item.products_images != null && item.products_images.length > 0) {
			holder.tv_no_good.setVisibility(View.GONE);
			for (int i =0,c=item.products_images.length; i < c; i++){
				if (i == 3) {
					break;
				}
				holder.lin_goods.addView(getOrderGoodImageView(item.products_images[i]));
			}
			if (item.products_images.length > 3) {
				holder.lin_goods.addView(getOrderGoodImageView("1"));
			}
		}else {
			holder.tv_no_good.setVisibility(View.VISIBLE);
		}
		return convertView;
	}
}
