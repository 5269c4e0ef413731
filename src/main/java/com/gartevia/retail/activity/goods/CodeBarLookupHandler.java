/*
 * Handles the HTTP reply of a barcode lookup for GoodsDetailActivity. A progress dialog covers the
 * request from start to finish, and a failure shows a toast with the status code. A successful
 * body is parsed twice: first as BaseResponse so doSuccess0 can judge it, then as
 * CodeBarResultHttpResponse for onBarCodeResult.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;

import org.apache.http.Header;

class CodeBarLookupHandler extends TextHttpResponseHandler {
	final GoodsDetailActivity activity;

	CodeBarLookupHandler(GoodsDetailActivity activity) {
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
			if (activity.doSuccess0(response)) {
				CodeBarResultHttpResponse result = AxBaseResult.JSONRest.parseAs(CodeBarResultHttpResponse.class,
						responseString);
				activity.onBarCodeResult(result);
				return;
			}
			// Reached when doSuccess0 rejects the body, so the form is reset instead of filled; a
			// parse exception skips this step and is only printed.
			activity.resetForm();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
