/*
 * Handles the HTTP response to saving the shop's map position from the GPS screen. onStart and
 * onFinish bracket the request with the activity's progress dialog, and a failure shows the status
 * code in a toast. When the response is accepted, the chosen longitude and latitude are written
 * into the cached temporary retail info, event 35 is posted, the server message is shown and the
 * screen closes.
 */
package com.gartevia.retail.activity.setting;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.SettingRetailEditModel;
import com.gartevia.retail.entity.model.SettingRetailEditModel.SettingRetailInfo;

import org.apache.http.Header;

class GpsSaveResponseHandler extends TextHttpResponseHandler {		
		final SettingGPSActivity gpsActivity;
		
		GpsSaveResponseHandler(SettingGPSActivity settingGPSActivity){	
			super();			
			gpsActivity = settingGPSActivity;
		}

		@Override
		public void onFailure(int statusCode, Header[] headers,
				String responseString, Throwable throwable) {
			gpsActivity.showToast(String.format("网络请求失败(%d)", statusCode));
		}

		@Override
		public void onFinish() {
			gpsActivity.dismissDialog();
		}

		@Override
		public void onStart() {
			gpsActivity.showDialog();
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers,
				String responseString) {
			try {
				BaseResponse baseResponse = JSONRest.parseAs(BaseResponse.class, responseString);
				// doSuccess1 decides whether the server accepted the save; if it returns false,
				// nothing below runs.
				if (gpsActivity.doSuccess1(baseResponse)) {
					SettingRetailInfo settingRetailInfo_TMP = SettingRetailEditModel.getSettingRetailInfo_TMP();
					// When no temporary info is cached, the coordinates are not stored, but the
					// event, toast and back navigation still run.
					if (null != settingRetailInfo_TMP) {
						settingRetailInfo_TMP.retailDetail.baidugeo.lon = String.valueOf(gpsActivity.longitude) + "";
						settingRetailInfo_TMP.retailDetail.baidugeo.lat = String.valueOf(gpsActivity.latitude) + "";
						SettingRetailEditModel.setSettingRetailInfo_TMP(settingRetailInfo_TMP);
					}
					
					QGEvent.post(35);
					gpsActivity.showToast(baseResponse.message);
					gpsActivity.onBackPressed();
				}
			} catch (Exception e) {
				// A parse error is only printed, so the screen stays open and no toast appears.
				e.printStackTrace();
			}
		}
		
	}
