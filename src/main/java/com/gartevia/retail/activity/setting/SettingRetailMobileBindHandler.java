/*
 * HTTP callback for binding a new mobile number. It shows the activity's progress dialog on start
 * and hides it on finish. On an accepted reply it copies the entered phone into the shared
 * temporary retail-info model.
 */
package com.gartevia.retail.activity.setting;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.SettingRetailEditModel;

import org.apache.http.Header;

class SettingRetailMobileBindHandler extends TextHttpResponseHandler {

	final SettingRetailDetailEditMoblieActivity activity;

	SettingRetailMobileBindHandler(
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
			// doSuccess1 decides whether the parsed reply counts as success. Only then is the
			// temporary model updated, marked changed and written back, and event 35 posted.
			if (activity.doSuccess1(resp)) {
				SettingRetailEditModel.SettingRetailInfo info = SettingRetailEditModel.getSettingRetailInfo_TMP();
				info.retailDetail.mobile = activity
						.getViewString(activity.etPhone);
				info.hasChanged = true;
				SettingRetailEditModel.setSettingRetailInfo_TMP(info);
				QGEvent.post(35);
				activity.showResultDialog("手机号码绑定成功！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
