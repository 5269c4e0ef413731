/*
 * Handles the reply to a PayFaceActivity request whose result is a PaySubmitOrderWFTResponse.
 * doSuccess0 decides acceptance, accepted replies are parsed again and passed to onWftPayResponse,
 * and onFinish closes the activity's dialog after success or failure alike.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.apache.http.Header;

class PayFaceSubmitOrderWftResponseHandler extends TextHttpResponseHandler
{
	final PayFaceActivity activity;

	PayFaceSubmitOrderWftResponseHandler(PayFaceActivity payFaceActivity) {
		activity = payFaceActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onFinish() {
		activity.dismissDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		// With no onStart override, no dialog opens here; a rejected reply gets no handling beyond
		// doSuccess0, and exceptions are only printed.
		try {
			BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseString);
			PaySubmitOrderWFTResponse response = null;
			if (activity.doSuccess0(baseResponse)) {
				response = AxBaseResult.JSONRest.parseAs(PaySubmitOrderWFTResponse.class, responseString);
				activity.onWftPayResponse(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
