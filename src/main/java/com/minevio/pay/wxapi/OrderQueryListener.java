/*
 * Shows the progress dialog while an order query runs and turns the query's outcome into a payment
 * notification. Before the query the dialog is shown; afterwards both dialogs are closed and
 * either success or not-paid is reported through PayHandlerManager.
 */
package com.minevio.pay.wxapi;

import com.minevio.pay.bean.OrderBena;
import com.minevio.pay.handle.PayHandlerManager;
import com.minevio.pay.thread.UINotifyListener;

final class OrderQueryListener extends UINotifyListener {
	private WXPayEntryActivity activity;

	OrderQueryListener(WXPayEntryActivity activity) {
		this.activity = activity;
	}

	public final void onError(Object paramObject) {
		super.onError(paramObject);
		activity.progressDialog.dismiss();
		if (activity.alertDialog != null) {
			activity.alertDialog.dismiss();
		}
		PayHandlerManager.notifyMessage(3, -1, "未支付");
	}

	public final void onPostExecute() {
		super.onPostExecute();
	}

	public final void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog.show();
	}

	@Override
	public final void onSucceed(Object paramObject) {
		OrderBena result = (OrderBena) paramObject;
		super.onSucceed(result);
		activity.progressDialog.dismiss();
		if (result != null) {
			if (activity.alertDialog != null) {
				activity.alertDialog.dismiss();
			}
			// Success needs status "201" and the activity's paid flag. Clearing the flag makes any
			// later success for this activity come out as not paid.
			if (result.getStatus().equals("201") && activity.paid) {
				activity.paid = false;
				PayHandlerManager.notifyMessage(3, 4, "支付成功");
			}else {
				PayHandlerManager.notifyMessage(3, -1, "未支付");
			}
		}else {
			PayHandlerManager.notifyMessage(3, -1, "未支付");
		}
	}
  
}
