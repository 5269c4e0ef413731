package com.gartevia.retail.activity.goods;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.GoodsListResponse;

import org.apache.http.Header;

class GoodsListResponseHandler extends TextHttpResponseHandler {
	final GoodsListActivity activity;

	GoodsListResponseHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.titleText.setClickable(true);
		activity.setSearchEnabled(true);
		// The network error view replaces the list only for page 1, so pages already loaded stay
		// visible; a later page ends the load-more state and is not counted as loaded.
		if (activity.page == 1) {
			activity.doShowNetWork();
		} else {
			activity.page--;
			activity.doShowFinishMore(false);
		}
	}

	@Override
	public void onFinish() {
		// Title clicks and the refresh label are restored after every request, whatever the
		// outcome.
		activity.titleText.setClickable(true);
		activity.setSearchEnabled(true);
	}

	@Override
	public void onStart() {
		activity.titleText.setClickable(false);
		// Page 1 clears the adapter and shows the full loading view. Later pages show only the
		// load-more indicator.
		if (activity.page == 1) {
			activity.adapter.clear();
			activity.doShowLoading();
		} else {
			activity.doShowMore();
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			if (activity.doSuccess1(response)) {
				GoodsListResponse response2 = AxBaseResult.JSONRest.parseAs(GoodsListResponse.class, responseString);
				activity.onGoodsListLoaded(response2);
				return;
			}
			// A body that doSuccess1 rejects goes to onListFailed. A parse exception is printed
			// and handled like a failed request.
			activity.onListFailed(response);
		} catch (Exception e) {
			e.printStackTrace();
			onFailure(statusCode, headers, responseString, e);
		}
	}
}
