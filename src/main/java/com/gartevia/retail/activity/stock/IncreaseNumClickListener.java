/*
 * Raises the shared cart item's quantity by one, up to 999, and redraws the count and the total
 * price, which is computed as unit cost times quantity.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.TextView;

import com.gartevia.retail.R;

import java.math.BigDecimal;

/**
 * Increase button's click handler
 */
class IncreaseNumClickListener implements android.view.View.OnClickListener {
	final StockGoodsDetailActivity activity;
	private final TextView countView;
	private final TextView priceView;
	
	IncreaseNumClickListener(final StockGoodsDetailActivity activity, final TextView tvCount, final TextView tvPrice) {
		this.activity = activity;
		countView = tvCount;
		priceView = tvPrice;
	}

	@Override
	public void onClick(View v) {
		if (activity.cartItem.num < 999) {
			activity.cartItem.num = activity.cartItem.num + 1;
			countView.setText(activity.cartItem.num + "");
			// Example: with cost 12.50, quantity 2 becomes 3, so the price text is formatted from
			// 12.50 × 3 = 37.50.
			priceView.setText(String.format(activity.getString(R.string.goods_dialog_star_price), 
					activity.cartItem.cost.multiply(new BigDecimal(activity.cartItem.num))));
		}
	}
}
