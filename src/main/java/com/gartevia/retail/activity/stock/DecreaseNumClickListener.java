/*
 * Lowers the shared cart item's quantity by one, stopping at zero, and refreshes the count view
 * and the total price view of the goods detail screen.
 */
package com.gartevia.retail.activity.stock;

import android.view.View;
import android.widget.TextView;

import com.gartevia.retail.R;

import java.math.BigDecimal;

/**
 * Decrease button's click handler
 */
class DecreaseNumClickListener implements android.view.View.OnClickListener {
	
	final StockGoodsDetailActivity activity;
	private final TextView countView;
	private final TextView priceView;
	
	DecreaseNumClickListener(final StockGoodsDetailActivity activity, final TextView tvCount, final TextView tvPrice) {
		this.activity = activity;
		countView = tvCount;
		priceView = tvPrice;
	}
	
	@Override
	public void onClick(View v) {
		// The guard keeps the quantity at zero or above; a click at zero changes nothing, not even
		// the views.
		if (activity.cartItem.num > 0) {
			activity.cartItem.num = activity.cartItem.num - 1;
			countView.setText(activity.cartItem.num + "");
			priceView.setText(String.format(activity.getString(R.string.goods_dialog_star_price), 
					activity.cartItem.cost.multiply(new BigDecimal(activity.cartItem.num))));
		}
	}
}
