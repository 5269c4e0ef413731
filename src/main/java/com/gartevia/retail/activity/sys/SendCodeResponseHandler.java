/*
 * Handles the reply to a verification-code request. The activity's dialog is shown on start and
 * dismissed on finish. The server message is toasted on every parsed success reply. When the
 * server reports success, the send time is saved in the app config and a new countdown timer is
 * started on the get-code button.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.util.CodeCountDownTimer;

import org.apache.http.Header;

class SendCodeResponseHandler extends TextHttpResponseHandler {
	final SysRegisterActivity activity;

	SendCodeResponseHandler(SysRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response,
			Throwable throwable) {
		// Same format as the registration failure toast, for example 网络请求失败(404).
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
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
	public void onSuccess(int statusCode, Header[] headers,
			String responseContext) {
		try {
			BaseResponse response = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseContext);
			activity.showToast(response.message);
			if (response != null && response.Success()) {
				// The current time in milliseconds is stored under send_code_time in the app's
				// shared config.
				SysRegisterActivity.mApp.getAxConfig().setLong(
						"send_code_time", System.currentTimeMillis());
				// The button's current label is captured before the timer starts. Ticks are 1000
				// ms and the length is CodeCountDownTimer.defaultDuration. The new timer
				// overwrites activity.sendCodeTimer.
				activity.sendCodeTimer = new CodeCountDownTimer(activity.getCodeButton, activity.voiceCodeText, activity.getCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration, 1000L);
				activity.sendCodeTimer.start();
			}
		} catch (Exception ex) {
			// Parse or timer errors are only printed, with no toast.
			ex.printStackTrace();
		}
	}
}
