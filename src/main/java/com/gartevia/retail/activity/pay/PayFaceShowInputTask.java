/*
 * Timer task that, when it fires on the Timer's own background thread, asks AxAppUtil to show the
 * soft keyboard for PayFaceActivity's context.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.utils.AxAppUtil;

import java.util.TimerTask;

class PayFaceShowInputTask extends TimerTask
{
	final PayFaceActivity activity;
	
	PayFaceShowInputTask(PayFaceActivity paramPayFaceActivity) {
		activity = paramPayFaceActivity;
	}
	
	@Override
	public void run() {
		AxAppUtil.showSoftInput(activity.mContext);
	}
}
