/*
 * Handles the response to closing a stock order. Once doSuccess0 accepts the parsed BaseResponse,
 * it marks the activity's order status as closed, asks for the options menu to be rebuilt, runs
 * the activity's task 1, shows the server message and posts event 16. A network failure only shows
 * a toast with the status code, and the progress dialog covers the whole request.
 */
package com.gartevia.retail.activity.stock;

import android.annotation.SuppressLint;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockOrderListResponse;

import org.apache.http.Header;

class OrderCloseResponseHandler extends TextHttpResponseHandler {

	final StockOrderDetailActivity activity;
	
	OrderCloseResponseHandler(final StockOrderDetailActivity activity) {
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

	/**
	 * NewApi is suppressed because invalidateOptionsMenu was added to Activity in API level 11.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		try {
			final BaseResponse resp = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess0(resp)) {
            	activity.stockOrderStatus = StockOrderListResponse.StockTransferStatus_closed;
            	activity.invalidateOptionsMenu();
            	activity.executeTask(1);
            	activity.showToast(resp.message);
            	QGEvent.post(16);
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
