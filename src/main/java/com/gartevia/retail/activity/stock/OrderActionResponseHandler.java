/*
 * Handles an order action request on the order detail screen. The activity's progress dialog is
 * shown while it runs, and a failure shows a toast with the HTTP status code. On success the body
 * is parsed as BaseResponse and handed to onOrderActionResponse when doSuccess0 accepts it.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class OrderActionResponseHandler extends TextHttpResponseHandler {

	final StockOrderDetailActivity activity;
	
	OrderActionResponseHandler(final StockOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		activity.showDialog();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		try {
			final BaseResponse ptr = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess0(ptr)) {
				activity.onOrderActionResponse(ptr);
            }
        } catch (Exception e) {
        	// A body that fails to parse is only logged as a stack trace.
        	e.printStackTrace();
        }
    }

	@Override
	public void onFinish() {
		activity.dismissDialog();
	}

}
