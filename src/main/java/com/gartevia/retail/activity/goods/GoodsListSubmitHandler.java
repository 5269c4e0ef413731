/*
 * Handles the reply to a submission from GoodsListActivity, with a dialog covering the request and
 * a toast showing the status code on network failure. A body accepted by doSuccess1 refreshes the
 * whole list and toasts the server message.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class GoodsListSubmitHandler extends TextHttpResponseHandler {
	final GoodsListActivity activity;

	GoodsListSubmitHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onFinish() {
		// Runs after both success and failure, so selectedGoods and pickingCategory are cleared
		// whatever the outcome, before the dialog closes.
		activity.selectedGoods = null;
		activity.pickingCategory = false;
		activity.dismissDialog();
	}

	@Override
	public void onStart() {
		activity.showDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess1(response)) {
				activity.refreshAll();
				activity.showToast(response.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
