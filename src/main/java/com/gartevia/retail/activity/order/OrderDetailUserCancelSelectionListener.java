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
        OrderDetailUserActivity orderDetailUserActivity = this.activity;
        // pendingOp is set before runAction so the cancel handlers can copy it into orderStatus
        // once the server accepts.
        orderDetailUserActivity.orderOp = OrderDetailResponse.OrderOp_doCancel;
        // which indexes options, so the dialog items must follow this array's order.
        orderDetailUserActivity.closeReason = this.options[which];
        orderDetailUserActivity.requestOrderAction(2);
        return false;
    }
}
