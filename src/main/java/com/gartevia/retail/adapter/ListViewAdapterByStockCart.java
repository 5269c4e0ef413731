/*
 * Binds one cart row per supplier: the supplier name, the item count, the total and a
 * free-shipping message. StockResponse decides from the supplier id and total whether the order
 * already ships free or how much is still missing. The row's action button then reads either as a
 * browse prompt or an add-more prompt, and it opens StockGoodsActivity_ for that supplier.
 */
package com.gartevia.retail.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.framework.sdk.app.adapter.AxBaseListAdapter;
import com.gartevia.retail.R;
import com.gartevia.retail.activity.stock.StockGoodsActivity_;
import com.gartevia.retail.entity.model.StockCart;
import com.gartevia.retail.entity.response.StockResponse;

/**
 * 卖品购物车列表适配器
 * 
 */
public class ListViewAdapterByStockCart extends
		AxBaseListAdapter<StockCart> {

	/**
	 * Reassigned at the start of every getView call, so it only ever refers to the row currently
	 * being bound.
	 */
	private ViewHolder holder;

	public ListViewAdapterByStockCart(Context context,
			int listItemViewResource) {
		super(context, listItemViewResource);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		// A recycled row already carries its ViewHolder as a tag, which skips the findViewById
		// lookups. A new row is inflated and tagged once.
		if (view != null) {
			holder = (ViewHolder) view.getTag();
		} else {
			view = listItemsContainer.inflate(listItemViewResource, parent,
					false);
			holder = new ViewHolder();
			holder.retail_name = (TextView) view.findViewById(R.id.re_text_cart_name);
			holder.retail_free_delivery = (TextView) view
					.findViewById(R.id.re_btn_cart_free_delivery);
			holder.retail_order_splice = (TextView) view
					.findViewById(R.id.re_btn_cart_order_splice);
			holder.total_good_content = (TextView) view
					.findViewById(R.id.text_cart_total_good_content);
			holder.total_content = (TextView) view
					.findViewById(R.id.text_cart_total_content);
			view.setTag(holder);
		}

		final StockCart item = (StockCart) getItem(position);
		holder.retail_name.setText(item.sname);
		// Cleared first because recycled rows keep the text of the supplier they last showed.
		holder.retail_free_delivery.setText("");
		if (StockResponse.isAgreeOrderFreeShipping(item.sid,
				item.totle)) {
			holder.retail_free_delivery.setText("免运费");
			holder.retail_order_splice.setText("再看看");
		} else {
			// The shortfall is formatted with the stock_free_shipping_difference pattern and
			// wrapped in the surrounding text, so the label states how many yuan are still needed
			// for free shipping.
			Double notAgreeOrderFreeShipping = StockResponse
					.notAgreeOrderFreeShipping(item.sid, item.totle);
			String arg = listContext
					.getString(R.string.stock_free_shipping_difference);
			String msg = String.format(arg, notAgreeOrderFreeShipping);
			holder.retail_free_delivery.setText("差" + msg
					+ "元免运费");
			holder.retail_order_splice.setText("去凑单");
		}
		// The listener is set again on every bind so that a recycled button opens the supplier of
		// its current row, not a stale one.
		holder.retail_order_splice.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(listContext,
						StockGoodsActivity_.class);
				Bundle bundle = new Bundle();
				// StockGoodsActivity_ reads the supplier name as "mTitle" and the supplier id as
				// "mSids".
				bundle.putString("mTitle",
						item.sname);
				bundle.putString("mSids", item.sid);
				intent.putExtras(bundle);
				listContext.startActivity(intent);
			}
		});
		holder.total_good_content.setText(String.valueOf(item.num));
		holder.total_content.setText(item.totle.toString());

		return view;
	}

	class ViewHolder {
		TextView retail_name;// 供应商
		TextView retail_free_delivery;// 免运费
		TextView retail_order_splice;// 凑单
		TextView total_good_content;// 数量
		TextView total_content;// 总价
	}
}
