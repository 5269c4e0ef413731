/*
 * Asks the user to confirm abandoning a pending payment: the alert's confirm button dismisses the
 * activity's progress dialog, and its cancel button uses a separate listener.
 */
package com.minevio.pay.wxapi;

import android.app.AlertDialog;

import com.minevio.pay.utils.ProgressInfoDialog;

final class CancelTradeHandler
implements ProgressInfoDialog.HandleBtn
{
  private WXPayEntryActivity activity;

  CancelTradeHandler(WXPayEntryActivity activity) {
    this.activity = activity;
  }

  public final void handleOkBtn() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("温馨提示");
    builder.setMessage("交易进行中，确认是否中断交易？");
    builder.setPositiveButton("确定", new DismissClickListener(this.activity.progressDialog));
    builder.setNegativeButton("取消", new CancelClickListener());
    // Stored on the activity so the order-query listener can dismiss it when the result arrives.
    activity.alertDialog = builder.show();
  }
}
