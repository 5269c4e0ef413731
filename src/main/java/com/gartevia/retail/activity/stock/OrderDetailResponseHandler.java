/*
 * Loads the order detail into the screen's state views. On start the goods adapter is cleared and
 * a loading view is shown, and a network failure shows the network view. A body that doSuccess0
 * accepts is parsed into the detail type and passed to onOrderDetailResponse. A rejected body or
 * any exception ends in the error view.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.StockOrderDetailResponse;

import org.apache.http.Header;

class OrderDetailResponseHandler extends TextHttpResponseHandler {

	final StockOrderDetailActivity activity;
	
	OrderDetailResponseHandler(final StockOrderDetailActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
		activity.goodsAdapter.clear();
		activity.doShowLoading();
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		activity.doShowNetWork();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		try {
			final BaseResponse result = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess0(result)) {
				// The same text is parsed twice: first as BaseResponse for the status check, then
				// as the full StockOrderDetailResponse.
				final StockOrderDetailResponse robj = AxBaseResult.JSONRest.parseAs(StockOrderDetailResponse.class, responseString);
				activity.onOrderDetailResponse(robj);
			} else {
				activity.doShowError();
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.doShowError();
		}
    }

}
