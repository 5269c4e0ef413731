/*
 * HTTP callback for verifying the currently bound phone number, with the activity's progress
 * dialog shown around the request. When doSuccess1 accepts the reply, the screen switches from
 * verifying to binding. The verified number is hidden, the phone input and bind hint appear, the
 * code field and toolbar title are cleared, and a result dialog is shown.
 */
package com.gartevia.retail.activity.setting;

import android.view.View;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class SettingRetailMobileVerifyHandler extends TextHttpResponseHandler {

	final SettingRetailDetailEditMoblieActivity activity;

	SettingRetailMobileVerifyHandler(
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

			if (activity.doSuccess1(resp)) {
				activity.tvVerifiedPhone.setVisibility(View.GONE);
				activity.etPhone.setVisibility(View.VISIBLE);
				activity.tvBindHint.setVisibility(View.VISIBLE);
				activity.etYzm.setText("");
				activity.mToolBar.setTitle("");
				activity.showResultDialog("手机号码验证成功！");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
