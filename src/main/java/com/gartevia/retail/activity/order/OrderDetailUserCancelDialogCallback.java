/*
 * Pressing the dialog's positive button calls requestOrderAction(3) on the user order activity. No
 * other button is overridden here.
 */
package com.gartevia.retail.activity.order;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class OrderDetailUserCancelDialogCallback
extends MaterialDialog.ButtonCallback {
    final OrderDetailUserActivity activity;

    OrderDetailUserCancelDialogCallback(OrderDetailUserActivity orderDetailUserActivity) {
        this.activity = orderDetailUserActivity;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        this.activity.requestOrderAction(3);
    }
}
