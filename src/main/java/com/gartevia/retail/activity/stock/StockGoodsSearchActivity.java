/*
 * Lets the user type or dictate a goods query and, on confirming, opens the goods list for it,
 * passing mSid along as "mSids". The action button's label doubles as state: it reads "搜索" when
 * the input has text and "取消" when it is empty, and initClick checks that label to choose between
 * searching and just closing. Dictation goes through an iFlytek recognizer dialog whose partial
 * results are collected in resultMap and written back into the input. When isTextSearch is false,
 * the dialog opens by itself shortly after the views are ready.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.framework.sdk.utils.AxStringUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.util.SpeechResultParser;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.stock_activity_goods_search)
public class StockGoodsSearchActivity extends BaseFragmentActivity {

	@ViewById
	EditText searchInput;
	@ViewById
	ImageView clearButton;
	@ViewById
	TextView actionButton;
	@Extra
	String mSid;
	@Extra
	boolean isTextSearch = true;

	private SpeechRecognizer speechRecognizer;
	private RecognizerDialog recognizerDialog;
	/**
	 * Insertion order matters: results are joined in the order their sentence numbers first
	 * arrived, and a repeated number replaces its text without moving its position.
	 */
	private HashMap<String, String> resultMap = new LinkedHashMap<String, String>();
	private InitListener initListener = new SpeechInitListener();
	private RecognizerDialogListener dialogListener = new VoiceRecognizerDialogListener(this);

	@AfterViews
	@Trace
	@Override
	public void initView() {
		// Both recognizer objects must exist before any voice start, because initClick and
		// startVoiceInput use recognizerDialog without a null check.
		this.speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
		this.recognizerDialog = new RecognizerDialog(this, initListener);

		if (!isTextSearch) {
			startVoiceInput();
		}
	}

	@AfterTextChange(R.id.search_input)
	public void updateActionLabel(Editable editable) {
		// For example, clearing the text to "" sets the label to "取消", so pressing the button then
		// only closes the screen.
		if (AxStringUtil.isEmpty(editable.toString())) {
			actionButton.setText("取消");
		} else {
			actionButton.setText("搜索");
		}
	}

	@Trace
	@Click({ R.id.clear_button, R.id.action_button, R.id.voice_button })
	@Override
	public void initClick(View view) {
		switch (view.getId()) {
		case R.id.clear_button:
			searchInput.setText(null);
			actionButton.setText("取消");
			break;
		case R.id.action_button:
			if (actionButton.getText().toString().equals("搜索")) {
				Bundle bundle = new Bundle();
				// A query of shoes gives the title “shoes”搜索结果 and the name shoes.
				bundle.putString("mTitle", "“" + getViewString(searchInput) + "”搜索结果");
				bundle.putString("mName", getViewString(searchInput));
				bundle.putString("mSids", mSid);
				gotoActivity(StockGoodsActivity_.class, bundle);

				// Event code 50 carries the same sid, title and query to bus subscribers alongside
				// the new screen.
				QGEvent.post(50, mSid, "“" + getViewString(searchInput) + "”搜索结果",
						getViewString(searchInput));
			}
			// finish runs for both labels, so the button always closes this screen, whether or not
			// a search was started.
			finish();
			break;
		case R.id.voice_button:
			// Clearing first keeps text from an earlier dictation out of the joined result.
			resultMap.clear();
			configureRecognizer();
			this.recognizerDialog.setListener(dialogListener);
			this.recognizerDialog.show();
			break;
		}
	}

	@UiThread(delay = 500)
	public void startVoiceInput() {
		configureRecognizer();
		this.recognizerDialog.setListener(dialogListener);
		this.recognizerDialog.show();
	}

	void onRecognizerResult(RecognizerResult recognizerResult) {
		String resultString = SpeechResultParser.parseSpeechResult(recognizerResult.getResultString());
		// If the JSON cannot be parsed, sn stays null; LinkedHashMap accepts null as a key, so all
		// such results share one slot.
		String sn = null;
		try {
			JSONObject json = new JSONObject(recognizerResult.getResultString());
			sn = json.optString("sn");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Partial results are keyed by sentence number; the input shows them joined in order.
		resultMap.put(sn, resultString);

		StringBuffer sb = new StringBuffer();
		Set<String> keys = this.resultMap.keySet();
		for (String item : keys) {
			sb.append(this.resultMap.get(item));
		}
		this.searchInput.setText(sb.toString());
		this.searchInput.setSelection(searchInput.length());
	}

	void configureRecognizer() {
		// "result_type" must stay json, because onRecognizerResult parses each result as JSON to
		// read sn.
		speechRecognizer.setParameter("params", null);
		speechRecognizer.setParameter("engine_type", "cloud");
		speechRecognizer.setParameter("result_type", "json");
		speechRecognizer.setParameter("language", "zh_cn");
		speechRecognizer.setParameter("accent", "mandarin");
		speechRecognizer.setParameter("vad_bos", "4000");
		speechRecognizer.setParameter("vad_eos", "1000");
		speechRecognizer.setParameter("asr_ptt", "0");
		// The recorded audio is written under external storage, so this path depends on that
		// storage being available.
		speechRecognizer.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()
				+ "/iflytek/wavaudio.pcm");
		speechRecognizer.setParameter("asr_dwa", "1");
	}

	/**
	 * Static and holding only a weak reference, so an open dialog does not keep a finished
	 * activity reachable; results that arrive after the activity is collected are dropped.
	 */
	private static class VoiceRecognizerDialogListener implements RecognizerDialogListener {

		private WeakReference<StockGoodsSearchActivity> mRef;

		public VoiceRecognizerDialogListener(StockGoodsSearchActivity activity) {
			mRef = new WeakReference<StockGoodsSearchActivity>(activity);
		}

		/**
		 * Every result, partial or last, is forwarded, and each one rebuilds the whole input text.
		 */
		@Override
		public void onResult(RecognizerResult recognizerResult, boolean isLast) {
			if (mRef.get() != null) {
				mRef.get().onRecognizerResult(recognizerResult);
			}
		}

		@Override
		public void onError(SpeechError speechError) {
			speechError.getPlainDescription(true);
		}

	};

	private static class SpeechInitListener implements InitListener {

		@Override
		public void onInit(int code) {
		}

	};
}
