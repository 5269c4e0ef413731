/*
 * When the dialog's positive button is pressed, builds a tel: URI for a fixed number and starts an
 * ACTION_DIAL intent. That intent opens the dialer with the number filled in; it does not place
 * the call.
 */
package com.gartevia.retail.activity.order;

import android.content.Intent;
import android.net.Uri;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class OrderDetailUserCallDialogCallback
extends MaterialDialog.ButtonCallback {
    final OrderDetailUserActivity activity;

    OrderDetailUserCallDialogCallback(OrderDetailUserActivity orderDetailUserActivity) {
        this.activity = orderDetailUserActivity;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        Uri uri = Uri.parse("tel: 400-0000-000");
        Intent intent = new Intent("android.intent.action.DIAL", uri);
        this.activity.startActivity(intent);
    }
}
