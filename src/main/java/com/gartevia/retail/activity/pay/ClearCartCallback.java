/*
 * Confirm-button callback for the scan screen's exit dialog: confirming empties the shopping cart,
 * opens the main screen and finishes the scanning activity.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.activity.SysMainActivity_;

class ClearCartCallback
        extends MaterialDialog.ButtonCallback
{

    final PayGoodsCaptureActivity activity;

    ClearCartCallback(PayGoodsCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // The cart is cleared before navigation starts.
        activity.shoppingCart.clearShoppingCart();
        activity.gotoActivity(SysMainActivity_.class);
        activity.finish();
    }
}
