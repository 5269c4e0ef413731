/*
 * Binds coupons into list rows showing the code, note, amount, tip, title, retail name, validity
 * window and status. getView reuses rows through a ViewHolder in the view tag, and the status code
 * picks both the label and the row background. select keeps the coupon's selected flag exclusive
 * across listItems and refreshes the list.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListImageAdapter;
import com.framework.sdk.utils.AxDateUtil;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.StockCouponListResponse;

public class ListViewAdapterByUserCoupon extends AxBaseListImageAdapter<StockCouponListResponse.Coupon> {

	private ViewHolder holder;

	public ListViewAdapterByUserCoupon(Context context, int viewResource) {
		super(context, viewResource);
	}

	class ViewHolder {
		RelativeLayout relativeLayout;
		TextView sn;
		TextView note;
		TextView amount;
		TextView tip;
		TextView title;
		TextView scope_content;
		TextView time_content;
		TextView status;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = listItemsContainer.inflate(listItemViewResource, parent, false);
			holder = new ViewHolder();
			holder.relativeLayout = (RelativeLayout) convertView.findViewById(R.id.relative_body);
			holder.sn = (TextView) convertView.findViewById(R.id.tv_sn);
			holder.note = (TextView) convertView.findViewById(R.id.tv_coupon_note);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.tip = (TextView) convertView.findViewById(R.id.tv_tip);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.scope_content = (TextView) convertView.findViewById(R.id.tv_scope_content);
			holder.time_content = (TextView) convertView.findViewById(R.id.tv_time_content);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
		}

		StockCouponListResponse.Coupon item = getItem(position);
		// The code is shown with an "SN:" prefix.
		holder.sn.setText("SN:" + item.code);
		holder.note.setText(item.note);
		holder.amount.setText(item.amount.toString());
		holder.tip.setText(item.tip);
		holder.title.setText(item.title);
		holder.scope_content.setText(item.retail_name);
		// Both ends of the validity window are scaled by 1000, as from seconds to milliseconds,
		// before being formatted as month-day hour:minute and joined with " ~ ".
		holder.time_content.setText(AxDateUtil.getStringByFormat(item.kaishi_time*1000, "MM-dd HH:mm")+" ~ "+ AxDateUtil.getStringByFormat(item.daoqi_time*1000, "MM-dd HH:mm"));
		// Status 1 is available, 2 used, 3 expired and 5 not yet started; used and expired share
		// the same greyed background.
		if (item.status.intValue() == 1) {
			holder.status.setText("可用");
			holder.relativeLayout.setBackgroundResource(R.drawable.bg_coupon);
		} else if (item.status.intValue() == 2){
			holder.status.setText("已使用");
			holder.relativeLayout.setBackgroundResource(R.drawable.bg_coupon_used);
		} else if (item.status.intValue() == 3){
			holder.status.setText("已失效");
			holder.relativeLayout.setBackgroundResource(R.drawable.bg_coupon_used);
		} else if (item.status.intValue() == 5) {
			holder.status.setText("未开始");
			holder.relativeLayout.setBackgroundResource(R.drawable.bg_coupon_avtive);
		}
		return convertView;
	}
	
	/**
	 * When the coupon at position is not yet selected, it is marked and every other coupon is
	 * cleared, e.g. with 0 selected, select(2) leaves only 2 selected. Selecting an
	 * already-selected coupon does not clear it; the list is refreshed in both cases.
	 */
	public void select(int position) {
		StockCouponListResponse.Coupon coupon = getItem(position);
		if (!coupon.isSelected()) {
			coupon.setSelected(true);
			for (int i=0;i<listItems.size();i++) {
				if (i != position) {
					listItems.get(i).setSelected(false);
				}
			}
		}
		notifyDataSetChanged();
	}
}
