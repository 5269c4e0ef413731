/*
 * Fetches share content for the web view screen without showing any dialog. A successful body is
 * parsed twice: first as BaseResponse to check Success1, then as ShareContextResponse, which is
 * stored in the activity's shareResponse.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.ShareContextResponse;

import org.apache.http.Header;

class ShareContextResponseHandler extends TextHttpResponseHandler {
	final SysWebViewActivity activity;

	ShareContextResponseHandler(SysWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		BaseResponse response;
		try {
			response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			// If the reply is null, Success1 is false, or parsing throws, shareResponse keeps
			// whatever value it had before.
			if (response != null && response.Success1()) {
				this.activity.shareResponse = AxBaseResult.JSONRest.parseAs(ShareContextResponse.class, responseString);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		// Start and finish do nothing, so this toast with the HTTP status code is the only visible
		// effect of a failed fetch.
		this.activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}
}
