/*
 * Handles order submission for PayCartActivity. A progress dialog opens on start, and an accepted
 * reply, as judged by Success(), is parsed again as PaySubmitOrderResponse and passed to
 * onOrderSubmitted. Every other outcome closes the dialog here.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderResponse;

import org.apache.http.Header;

class SubmitOrderResponseHandler extends TextHttpResponseHandler
{
	final PayCartActivity activity;
	
	SubmitOrderResponseHandler(PayCartActivity paramPayCartActivity) {
		activity = paramPayCartActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.showToast(String
				.format("网络请求失败(%d)", statusCode));
		activity.dismissDialog();
	}

	/**
	 * This is left empty, so an accepted reply does not close the dialog here; every other path
	 * closes it explicitly.
	 */
	@Override
	public void onFinish() {
		
	}

	@Override
	public void onStart() {
		activity.showDialog("生成中...");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			PaySubmitOrderResponse response = null;
			BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseString);
			if (baseResponse != null && baseResponse.Success()) {
				response = AxBaseResult.JSONRest.parseAs(
						PaySubmitOrderResponse.class, responseString);
				activity.onOrderSubmitted(response);
			}
			else {
				// When baseResponse is null there is no message to show, so only the dialog
				// closes.
				if (baseResponse != null) {
					activity.showToast(baseResponse.message);
				}
				activity.dismissDialog();
			}
		} catch (Exception e) {
			// Exceptions are printed, reported with a toast, and the dialog is dismissed.
			e.printStackTrace();
			activity.showToast("数据解析失败");
			activity.dismissDialog();
		}
	}

}
