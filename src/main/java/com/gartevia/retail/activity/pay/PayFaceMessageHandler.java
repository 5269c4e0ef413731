/*
 * Turns payment result messages for PayFaceActivity into toasts, where duration 0 is
 * Toast.LENGTH_SHORT, and then calls exitPage for every message.
 */
package com.gartevia.retail.activity.pay;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class PayFaceMessageHandler extends Handler
{
	final PayFaceActivity activity;
	
	PayFaceMessageHandler(PayFaceActivity payFaceActivity) {
		activity = payFaceActivity;
	}
	
	@Override
	public void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		// A what of 0 or 7 shows the success text, 1 or 8 the failure text, and 2 a pending text
		// followed by obj as a String; any other value shows nothing.
		default:
			break;
		case 0:
			Toast.makeText(activity.mContext, "支付成功", 0).show();
			break;
		case 7:
			Toast.makeText(activity.mContext, "支付成功", 0).show();
			break;
		case 8:
			Toast.makeText(activity.mContext, "支付失败", 0).show();
			break;
		case 1:
			Toast.makeText(activity.mContext, "支付失败", 0).show();
			break;
		case 2:
			Toast.makeText(activity.mContext, "支付待确认\n" + (String) paramMessage.obj, 0).show();
			break;
		}
		activity.exitPage();
	}
}
