/*
 * Handles the reply carrying goods types and units for GoodsListActivity, with no dialog shown. A
 * failure toasts the status code. A body accepted by doSuccess0 is parsed again as
 * RetailInfoTypeUnitResponse and given to onTypesLoaded.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.RetailInfoTypeUnitResponse;

import org.apache.http.Header;

class GoodsListUnitTypeHandler extends TextHttpResponseHandler {
	final GoodsListActivity activity;

	GoodsListUnitTypeHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess0(response)) {
				RetailInfoTypeUnitResponse response2 = AxBaseResult.JSONRest.parseAs(
						RetailInfoTypeUnitResponse.class, responseString);
				activity.onTypesLoaded(response2);
				return;
			}
		} catch (Exception e) {
			// A parse exception is only printed, and a body rejected by doSuccess0 gets no further
			// handling in this handler.
			e.printStackTrace();
		}
	}
}
