/*
 * Stand-in for the iFlytek MSC SDK's RecognizerDialog, which no registry serves: the "please
 * speak" dialog. The microphone is a device, so what the user "says" is a text a test sets with
 * setSpokenText(String). show() opens the dialog; then, from the main looper, the dialog closes
 * and the listener gets one result, isLast = true, whose JSON is
 * {"sn":1,"ls":true,"bg":0,"ed":0,"ws":[{"bg":0,"cw":[{"sc":0,"w":<text>}]}]}.
 * With no text set (null or empty) it reports SpeechError 10118 (no speech) instead. A dialog
 * dismissed before that reports nothing. Own code, written from StockGoodsSearchActivity.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerDialog extends Dialog {

	private static final int ERROR_NO_SPEECH = 10118;

	private static volatile String spokenText;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private RecognizerDialogListener listener;

	public RecognizerDialog(Context context, InitListener initListener) {
		super(context);
		TextView prompt = new TextView(context);
		prompt.setText("请说话…");
		prompt.setGravity(Gravity.CENTER);
		int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
		prompt.setPadding(pad, pad, pad, pad);
		setContentView(prompt);
		setCanceledOnTouchOutside(true);
		// The dialog runs its own recognizer, which reports the init result.
		SpeechRecognizer.createRecognizer(context, initListener);
	}

	/** What the next session "hears"; null or empty means silence. */
	public static void setSpokenText(String text) {
		spokenText = text;
	}

	public void setListener(RecognizerDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void show() {
		super.show();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!isShowing()) {
					return;
				}
				dismiss();
				deliver(spokenText);
			}
		});
	}

	private void deliver(String text) {
		if (listener == null) {
			return;
		}
		if (text == null || text.length() == 0) {
			listener.onError(new SpeechError(ERROR_NO_SPEECH, "您好像没有说话哦"));
			return;
		}
		try {
			JSONObject word = new JSONObject().put("sc", 0).put("w", text);
			JSONObject ws = new JSONObject().put("bg", 0).put("cw", new JSONArray().put(word));
			JSONObject result = new JSONObject().put("sn", 1).put("ls", true).put("bg", 0).put("ed", 0)
					.put("ws", new JSONArray().put(ws));
			listener.onResult(new RecognizerResult(result.toString()), true);
		} catch (JSONException e) {
			listener.onError(new SpeechError(ERROR_NO_SPEECH, e.getMessage()));
		}
	}
}
