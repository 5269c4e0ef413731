/*
 * HTTP callback for requesting a verification code on the mobile-edit screen. It brackets the
 * request with the activity's progress dialog. When doSuccess0 accepts the reply, it starts a
 * countdown on the send-code button and shows the server's message.
 */
package com.gartevia.retail.activity.setting;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.util.CodeCountDownTimer;

import org.apache.http.Header;

class SettingRetailMobileSendCodeHandler extends TextHttpResponseHandler {

	final SettingRetailDetailEditMoblieActivity activity;

	SettingRetailMobileSendCodeHandler(
			SettingRetailDetailEditMoblieActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.showToast(String.format("", statusCode));
	}

	@Override
	public void onFinish() {
		activity.dismissDialog();
	}

	@Override
	public void onStart() {
		activity.showDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse resp = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseString);

			if (activity.doSuccess0(resp)) {
				// Only in verify mode is the send time saved under send_code_time in the app
				// config, so it outlives this screen; bind mode stores nothing.
				if (activity.verifyMode) {
					SettingRetailDetailEditMoblieActivity.mApp.getAxConfig()
							.setLong("send_code_time",
									System.currentTimeMillis());
				}
				// A new timer replaces whatever the activity field held, using the button's
				// current text, the default duration and a 1000 ms tick.
				activity.sendCodeTimer = new CodeCountDownTimer(
						activity.btnSendCode, activity.tvVoiceCode,
						activity.btnSendCode.getText().toString(),
						CodeCountDownTimer.defaultDuration, 1000L);
				activity.sendCodeTimer.start();
				activity.showToast(resp.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
