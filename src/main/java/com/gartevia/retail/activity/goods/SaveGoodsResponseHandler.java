/*
 * Handles the reply to saving a goods item from GoodsDetailActivity, with a dialog shown from
 * start to finish and a toast on network failure. A body accepted by doSuccess1 posts events 4 and
 * 3 through QGEvent, toasts the server message and leaves the screen through onBackPressed.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;

import org.apache.http.Header;

class SaveGoodsResponseHandler extends TextHttpResponseHandler {
	final GoodsDetailActivity activity;

	SaveGoodsResponseHandler(GoodsDetailActivity activity) {
		this.activity = activity;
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
	public void onStart() {
		activity.showDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess1(response)) {
				// Both events are posted before the screen closes; a rejected body or a parse
				// error posts nothing and keeps the user on the screen.
				QGEvent.post(4);
				QGEvent.post(3);
				activity.showToast(response.message);
				activity.onBackPressed();
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
