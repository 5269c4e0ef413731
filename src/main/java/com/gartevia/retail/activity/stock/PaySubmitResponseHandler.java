/*
 * Handles the payment submission request. A progress dialog with its own message covers the
 * request, and a failure becomes a toast with the status code. A body that passes doSuccess0 is
 * parsed again as PaySubmitOrderWFTResponse and handed to onPaySubmitResponse. Parse errors are
 * printed and otherwise ignored.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;

import org.apache.http.Header;

class PaySubmitResponseHandler extends TextHttpResponseHandler {
	
	final StockOrderDetailActivity activity;
	
	PaySubmitResponseHandler(final StockOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		activity.showDialog("生成中...");
	}

	@Override
	public void onFailure(int statusCode,	Header[] headers,
			String responseString, Throwable throwable) {
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onSuccess(int statusCode,	Header[] headers,
			String responseString) {
		try {
			final BaseResponse ptr = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess0(ptr)) {
				// The first parse only checks the status; this second parse reads the same text
				// into the payment-specific type.
				final PaySubmitOrderWFTResponse result = AxBaseResult.JSONRest.parseAs(PaySubmitOrderWFTResponse.class, responseString);
				activity.onPaySubmitResponse(result);
				}
        } catch (Exception e) {
    		e.printStackTrace();
        }
	}

	@Override
	public void onFinish() {
		activity.dismissDialog();
	}

}
