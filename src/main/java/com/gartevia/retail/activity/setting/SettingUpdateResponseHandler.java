/*
 * Handles the HTTP response when the settings screen submits changes. While the request runs,
 * editing is turned off and an updating dialog is shown, and onFinish restores both in every
 * outcome. An accepted response goes to onSettingSaved. A rejected one copies the saved retail
 * info back over the temporary copy, which discards the pending edits.
 */
package com.gartevia.retail.activity.setting;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.model.SettingRetailEditModel;

import org.apache.http.Header;

	/**
	 * 设置页面提交数据响应事件
	 * 
	 */
	class SettingUpdateResponseHandler extends TextHttpResponseHandler {
		
		final SettingActivity settingActivity;
		
		SettingUpdateResponseHandler(SettingActivity settingActivity){	
			super();			
			this.settingActivity = settingActivity;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			settingActivity.showToast(String.format("网络请求失败(%d)", statusCode));
		}

		@Override
		public void onFinish() {
			// Editing is re-enabled before the dialog closes, so the form is usable again after a
			// success or a failure.
			settingActivity.setEditable(true);
			settingActivity.dismissDialog();
		}

		@Override
		public void onStart() {
			settingActivity.setEditable(false);
			settingActivity.showDialog("更新中");
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			try {
				BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
				if (settingActivity.doSuccess1(baseResponse)) {
					settingActivity.onSettingSaved(baseResponse);					
				}else{
					SettingRetailEditModel.setSettingRetailInfo_TMP(SettingRetailEditModel.getSettingRetailInfo());					
				}
			} catch (Exception e) {
				// A parse failure is only printed, and the temporary copy is left as it was.
				e.printStackTrace();
			}
		}

	
	}
