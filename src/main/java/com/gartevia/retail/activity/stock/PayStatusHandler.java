/*
 * Receives payment result messages: a what of 0, 1 or 2 shows a success, failure or pending toast,
 * and the pending toast adds msg.obj as text. Every message, including one with any other what
 * value, ends by running the activity's task 1.
 */
package com.gartevia.retail.activity.stock;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

/**
 * Handler for payment results
 */
class PayStatusHandler extends Handler {

	final StockOrderDetailActivity activity;
	
	PayStatusHandler(final StockOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		Log.i("Retail", "msg.what--" + msg.what + ",obj-->" + msg.obj);
		switch (msg.what) {
		case 0:
			Toast.makeText(activity.mContext, "支付成功", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity.mContext, "支付失败", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			// A sender of what 2 must put a String or null in obj, or the cast fails.
			Toast.makeText(activity.mContext, "支付待确认\n" + (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
		activity.executeTask(1);
	}
}
