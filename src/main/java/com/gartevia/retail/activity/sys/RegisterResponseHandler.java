/*
 * Handles the HTTP reply to a registration request. onStart shows the activity's dialog and
 * onFinish dismisses it after success or failure. A failure shows the HTTP status code in a toast.
 * On success the body is checked as a BaseResponse and, only if the server reports success, parsed
 * again as a UserResponse and passed on.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserResponse;

import org.apache.http.Header;

class RegisterResponseHandler extends TextHttpResponseHandler {

	final SysRegisterActivity activity;

	RegisterResponseHandler(SysRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response,
			Throwable throwable) {
		// The status code is put into the message, so for example a 500 reply reads 网络请求失败(500).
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
			// The first parse reads only the common result fields to decide success. The full
			// UserResponse is parsed from the same text only when that check passes.
			BaseResponse response = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseContext);
			if (response.Success()) {
				UserResponse registerResponse = AxBaseResult.JSONRest
						.parseAs(UserResponse.class, responseContext);
				activity.handleRegisterResponse(registerResponse, response);
			} else {
				// On a server-side failure the server's own message is shown as it is.
				activity.showToast(response.message);
			}
		} catch (Exception ex) {
			// Parse errors are only printed, so the user sees no toast and the dialog is still
			// closed by onFinish.
			ex.printStackTrace();
		}
	}
}
