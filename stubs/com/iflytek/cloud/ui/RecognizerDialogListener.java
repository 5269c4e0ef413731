/*
 * Stand-in for the iFlytek MSC SDK's RecognizerDialogListener, which no registry serves: receives
 * the results or the error of a RecognizerDialog session. Own code, written from the app's
 * implementations.
 */
package com.iflytek.cloud.ui;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

public interface RecognizerDialogListener {
	void onResult(RecognizerResult results, boolean isLast);

	void onError(SpeechError error);
}
