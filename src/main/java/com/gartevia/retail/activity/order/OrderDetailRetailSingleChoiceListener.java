/*
 * Turns a pick from a single-choice dialog list into a close request on the retail order screen.
 */
package com.gartevia.retail.activity.order;

import android.view.View;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class OrderDetailRetailSingleChoiceListener
implements MaterialDialog.ListCallbackSingleChoice {
    final OrderDetailRetailActivity activity;
    private final String[] options;

    OrderDetailRetailSingleChoiceListener(OrderDetailRetailActivity orderDetailRetailActivity, String[] options) {
        this.activity = orderDetailRetailActivity;
        this.options = options;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
        // which indexes the options array given at construction, so the dialog must list the same
        // strings in the same order. The chosen text is stored as closeReason before runAction(2)
        // runs.
        this.activity.closeReason = this.options[which];
        this.activity.runAction(2);
        return false;
    }
}
