package com.gartevia.retail.activity.pay;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.activity.SysMainActivity_;
import com.gartevia.retail.entity.model.ShoppingCartItem;

/**
 * On confirm, this negates the captured item's quantity in place, as a non-last delete does, which
 * empties the cart, reloads the list and, as the prompt says, goes back to the home screen.
 */
class ClearCartConfirmCallback extends MaterialDialog.ButtonCallback
{
	private final ShoppingCartItem cartItem;
	final PayCartSwipeMenuListener cartListener;
	
	ClearCartConfirmCallback(PayCartSwipeMenuListener l, ShoppingCartItem item) {
		cartListener = l;
		cartItem = item;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		cartItem.num = -cartItem.num;
		PayCartActivity pca = cartListener.activity;
		pca.shoppingCart.updateProduct(cartItem);
		pca.goodsAdapter.setData(pca.shoppingCart.getShoppingCartItems());
		pca.gotoActivity(SysMainActivity_.class);
		pca.finish();
	}
}
