/*
 * Handles the HTTP reply to a barcode lookup made from the goods-manage screen, and shows a
 * progress dialog from start to finish of the request. On success the body is parsed twice. It is
 * first read as a generic response to test the result, and if that is accepted it is read again as
 * a barcode result whose product is forwarded. In both cases the add-goods screen opens, seeded
 * either with the product or with the scanned code.
 */
package com.gartevia.retail.activity.goods;

import android.os.Bundle;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.CodeBarResultHttpResponse;

import org.apache.http.Header;

class BarcodeLookupResponseHandler extends TextHttpResponseHandler {
	final GoodsManageActivity activity;
	/**
	 * The scanned code, placed in the bundle only when the lookup is not accepted, so the add
	 * screen can fill it in.
	 */
	private final String code;

	BarcodeLookupResponseHandler(final GoodsManageActivity activity, final String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onFailure(final int statusCode, final Header[] headers, final String responseString, final Throwable throwable) {
		// The HTTP status code is formatted into the toast, and no screen is opened on failure.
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
	public void onSuccess(final int statusCode, final Header[] headers, final String responseString) {
		try {
			final BaseResponse response0 = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			final Bundle bundle = new Bundle();

			// doSuccess0 decides which of the two bundle keys is set; exactly one of them is put
			// before navigating.
			if (activity.doSuccess0(response0)) {
				bundle.putSerializable("mCodeProductBean", AxBaseResult.JSONRest.parseAs(CodeBarResultHttpResponse.class, responseString).result.product);
				activity.showToast(response0.message);
			} else {
				bundle.putString("mS_code", code);
			}

			activity.gotoActivity(GoodsAddActivity_.class, bundle);
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
