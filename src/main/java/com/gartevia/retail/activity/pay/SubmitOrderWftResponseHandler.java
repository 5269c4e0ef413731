/*
 * Handles a PayCartActivity request answered with a PaySubmitOrderWFTResponse. Accepted replies,
 * as judged by Success(), are parsed again and passed to onWftOrderSubmitted, rejected ones toast
 * their message, and network failures toast the status code.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.apache.http.Header;

class SubmitOrderWftResponseHandler extends TextHttpResponseHandler
{
	final PayCartActivity activity;
	
	SubmitOrderWftResponseHandler(PayCartActivity paramPayCartActivity) {
		activity = paramPayCartActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.showToast(String
				.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onFinish() {
		// Closes the dialog after success and failure alike, even though onStart opens none here.
		activity.dismissDialog();
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			PaySubmitOrderWFTResponse response = null;
			BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseString);
			if (baseResponse != null && baseResponse.Success()) {
				response = AxBaseResult.JSONRest.parseAs(
						PaySubmitOrderWFTResponse.class, responseString);
				activity.onWftOrderSubmitted(response);
			} else {
				activity.showToast(baseResponse.message);
			}
		} catch (Exception e) {
			// Exceptions, whether from parsing or from onWftOrderSubmitted, are only printed; the
			// dialog still closes through onFinish.
			e.printStackTrace();
		}
	}

}
