/*
 * Handles the HTTP reply to the goods-count request from the manage screen. The body is parsed as
 * a generic response and checked by doSuccess1. Only if that passes is it parsed again as
 * GoodsNumTaskResponse and handed to showGoodsNum. A failed request shows its status code in a
 * toast.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.GoodsNumTaskResponse;

import org.apache.http.Header;

class GoodsNumTaskResponseHandler extends TextHttpResponseHandler {
	final GoodsManageActivity activity;

	GoodsNumTaskResponseHandler(final GoodsManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
		activity.showToast(String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
		try {
			final BaseResponse response0 = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			// When doSuccess1 rejects the response, nothing further happens here.
			if (activity.doSuccess1(response0)) {
				final GoodsNumTaskResponse response1 = AxBaseResult.JSONRest.parseAs(GoodsNumTaskResponse.class, responseString);
				activity.showGoodsNum(response1);
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
