/*
 * Dialog button callback for the cart screen: confirming opens the main screen, empties the shared
 * shopping cart and then closes the cart activity.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.activity.SysMainActivity_;

class CartClearCallback
        extends MaterialDialog.ButtonCallback
{

    final PayCartActivity activity;

    CartClearCallback(PayCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Only the positive button is handled, so dismissing or cancelling leaves the cart and
        // screen as they are.
        activity.gotoActivity(SysMainActivity_.class);
        activity.shoppingCart.clearShoppingCart();
        activity.finish();
    }
}
