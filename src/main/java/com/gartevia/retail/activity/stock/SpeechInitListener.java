/*
 * Reports how speech engine start-up went: any code other than ErrorCode.SUCCESS is shown to the
 * user as a toast with the code, and success is silent.
 */
package com.gartevia.retail.activity.stock;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {

	final StockGoodsSearchActivity activity;
	
	SpeechInitListener(final StockGoodsSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onInit(int code) {
		if (code != ErrorCode.SUCCESS) {
			activity.showToast("初始化失败，错误码："+code);
		}
	}
	
}
