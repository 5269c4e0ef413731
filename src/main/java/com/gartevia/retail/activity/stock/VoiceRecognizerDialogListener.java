/*
 * Connects the speech recognizer dialog to the goods search screen. An error is shown as a toast
 * with its plain description. Each result goes to onRecognizerResult whether or not isLast is set.
 */
package com.gartevia.retail.activity.stock;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class VoiceRecognizerDialogListener implements RecognizerDialogListener {
	final StockGoodsSearchActivity activity;
	
	VoiceRecognizerDialogListener(final StockGoodsSearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onError(SpeechError error) {
		activity.showToast(error.getPlainDescription(true));
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		activity.onRecognizerResult(results);
	}
}
