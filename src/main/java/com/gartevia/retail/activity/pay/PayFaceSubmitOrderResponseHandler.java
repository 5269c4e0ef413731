/*
 * Handles the order submission request for PayFaceActivity. A dialog with a progress text opens on
 * start. The reply is parsed first as BaseResponse and, if doSuccess0 accepts it, parsed again as
 * PaySubmitOrderResponse and passed to onSubmitOrderResponse.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderResponse;

import org.apache.http.Header;

/**
 * There is no onFinish override. Only a rejected status or an error while handling the response
 * closes the loading here, which leaves success handling to onSubmitOrderResponse.
 */
class PayFaceSubmitOrderResponseHandler extends TextHttpResponseHandler
{
	final PayFaceActivity activity;

	PayFaceSubmitOrderResponseHandler(PayFaceActivity payFaceActivity) {
		activity = payFaceActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.showToast(String.format("网络请求失败(%d)",
				statusCode));
		activity.dismissLoading();
	}

	@Override
	public void onStart() {
		activity.showDialog("生成中...");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseString);
			PaySubmitOrderResponse response = null;
			if (activity.doSuccess0(baseResponse)) {
				response = AxBaseResult.JSONRest.parseAs(
						PaySubmitOrderResponse.class, responseString);
				activity.onSubmitOrderResponse(response);
			} else {
				activity.dismissLoading();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, from parsing or from onSubmitOrderResponse itself, lands here and
			// gets the same fixed toast before the loading closes.
			activity.showToast("数据解析失败");
			activity.dismissLoading();
		}

	}

}
