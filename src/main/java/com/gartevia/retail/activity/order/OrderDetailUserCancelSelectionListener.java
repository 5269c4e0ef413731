/*
 * Turns a pick from the cancel-reason list into a cancel request on the user order screen.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;
import com.gartevia.retail.entity.response.OrderDetailResponse;

class OrderDetailUserCancelSelectionListener
implements MaterialDialog.ListCallbackSingleChoice {
    final OrderDetailUserActivity activity;
    private final String[] options;

    OrderDetailUserCancelSelectionListener(OrderDetailUserActivity orderDetailUserActivity, String[] options) {
        this.activity = orderDetailUserActivity;
        this.options = options;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
        // Both orderOp and closeReason are set before requestOrderAction(2). That way the request,
        // and the success handler that later copies orderOp into orderStatus, both see this cancel
        // operation.
        this.activity.orderOp = OrderDetailResponse.OrderOp_doCancel;
        // which indexes the options array given at construction, so the dialog must show the same
        // list in the same order.
        this.activity.closeReason = this.options[which];
        this.activity.requestOrderAction(2);
        return false;
    }
}
