/*
 * Handles the HTTP reply to the request that ends in onCodeSent. The activity's dialog is shown
 * when the request starts and dismissed when it finishes. A successful body is parsed as
 * BaseResponse and passed on only if doSuccess0 returns true.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class PaymentPwdResponseHandler extends TextHttpResponseHandler {
	final SysUpdatePaymentPwdActivity activity;

	PaymentPwdResponseHandler(SysUpdatePaymentPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.showDialog();
	}

	@Override
	public void onFinish() {
		activity.dismissDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		BaseResponse response;
		// A parse error or an exception thrown by the activity callbacks is caught and only
		// printed, so the user sees no message in that case.
		try {
			response = AxBaseResult.JSONRest.parseAs(BaseResponse.class,
					responseString);
			if (activity.doSuccess0(response)) {
				activity.onCodeSent(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// On failure, the HTTP status code goes into the toast text, for example 500 gives the
		// message ending in (500).
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}
}
