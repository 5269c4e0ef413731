/*
 * Handles swipe-menu taps on the payment cart list. Only menu index 0 does anything: it deletes
 * the row's item, asking for confirmation through ClearCartConfirmCallback when the item is the
 * last row, and otherwise updating the cart and reloading the adapter directly.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.ui.swipe_menu.SwipeMenu;
import com.framework.sdk.ui.swipe_menu.SwipeMenuListView;
import com.gartevia.retail.entity.model.ShoppingCartItem;
import com.gartevia.retail.util.DialogHelper;

class PayCartSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener
{
	final PayCartActivity activity;

	PayCartSwipeMenuListener(PayCartActivity payCartActivity) {
		activity = payCartActivity;
	}
	
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		ShoppingCartItem item = (ShoppingCartItem) activity.goodsAdapter.getItem(position);
		switch (index) {
		case 0:// delete
			int count = activity.goodsAdapter.getCount();
			// With a single row left, deleting it would empty the cart, so the user must confirm
			// first.
			if (count == 1) {
				DialogHelper.buildConfirmDialog(activity.mContext, "",
						"您要清空购物车并返回首页么？", "是，取消做单", "否，我手滑了下",
						new ClearCartConfirmCallback(this, item)).show();
			}
			else {
				// The quantity is negated, for example 3 becomes -3, before updateProduct, the
				// same step the confirm callback takes.
				item.num = -item.num;
				activity.shoppingCart.updateProduct(item);
				activity.goodsAdapter.setData(activity.shoppingCart.getShoppingCartItems());
			}
			break;
		}
		return false;
	}

}
