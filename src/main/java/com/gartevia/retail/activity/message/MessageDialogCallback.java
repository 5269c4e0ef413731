/*
 * Dialog button callback: pressing the positive button makes the MessageActivity call loadData(1);
 * no other button is handled here.
 */
package com.gartevia.retail.activity.message;

import com.framework.sdk.ui.material_dialogs.MaterialDialog;

class MessageDialogCallback
    extends MaterialDialog.ButtonCallback
{

    final MessageActivity activity;

    MessageDialogCallback(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.loadData(1);
    }

}
