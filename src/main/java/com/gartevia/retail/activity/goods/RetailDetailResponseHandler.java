/*
 * Handles the reply to the retail-detail request from the manage screen. If the generic parse
 * passes doSuccess1, the body is parsed again as RetailDetailResponse, stored through its static
 * setter, and event 5 is posted through QGEvent. A failed request shows its status code in a
 * toast.
 */
package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailDetailResponse;

import org.apache.http.Header;

class RetailDetailResponseHandler extends TextHttpResponseHandler {
		final GoodsManageActivity activity;

		RetailDetailResponseHandler(final GoodsManageActivity activity) {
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
				if (activity.doSuccess1(response0)) {
					// The detail is stored before the event is posted, so code that handles event
					// 5 can read the new value.
					RetailDetailResponse.setRetailDetailResponse(AxBaseResult.JSONRest.parseAs(RetailDetailResponse.class, responseString));
					QGEvent.post(5);
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
	}
