/*
 * Handles the text response of a goods detail request. A progress dialog is shown on start and
 * hidden on finish, and a failure shows a toast with the HTTP status code. A successful body is
 * parsed as BaseResponse and, if the activity's doSuccess0 accepts it, is passed on with the
 * stored request type to onFavoriteResult.
 */
package com.gartevia.retail.activity.stock;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class GoodsDetailResponseHandler extends TextHttpResponseHandler {

	final StockGoodsDetailActivity activity;
	private final int requestType;
	
	GoodsDetailResponseHandler(final StockGoodsDetailActivity activity, final int requestType) {
		super();
		this.activity = activity;
		this.requestType = requestType;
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
			final BaseResponse result = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess0(result)) {
				activity.onFavoriteResult(requestType, responseString, result);
			}
		} catch (Exception e) {
			// Parse or callback errors are only printed; the user sees nothing beyond the dialog
			// closing.
			e.printStackTrace();
		}
    }

	@Override
	public void onFinish() {
		activity.dismissDialog();
	}

}
