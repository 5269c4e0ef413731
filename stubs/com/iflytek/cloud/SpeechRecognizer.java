/*
 * Stand-in for the iFlytek MSC SDK's SpeechRecognizer, which no registry serves. The recognizer is
 * a device (microphone plus cloud service); this one only keeps the session parameters the app
 * sets, and reports its init result to the InitListener from the main looper: SUCCESS once
 * SpeechUtility.createUtility has run, an error code otherwise. Own code, written from
 * StockGoodsSearchActivity (createRecognizer, setParameter).
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

	/** Init code when the SDK was not set up with SpeechUtility.createUtility. */
	private static final int ERROR_NOT_INITIALIZED = 21001;

	private final Map<String, String> params = new HashMap<String, String>();

	private SpeechRecognizer() {
	}

	public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
		SpeechRecognizer recognizer = new SpeechRecognizer();
		notifyInit(listener);
		return recognizer;
	}

	/** Sets one session parameter; the key "params" with a null value clears them all. */
	public boolean setParameter(String key, String value) {
		if ("params".equals(key) && value == null) {
			params.clear();
		} else if (value == null) {
			params.remove(key);
		} else {
			params.put(key, value);
		}
		return true;
	}

	private static void notifyInit(final InitListener listener) {
		if (listener == null) {
			return;
		}
		final int code = SpeechUtility.isCreated() ? ErrorCode.SUCCESS : ERROR_NOT_INITIALIZED;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onInit(code);
			}
		});
	}
}
