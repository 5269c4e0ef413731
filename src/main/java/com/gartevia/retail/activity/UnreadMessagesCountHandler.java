package com.gartevia.retail.activity;

import android.content.Context;

import com.framework.sdk.base.AxBaseResult;
import com.framework.sdk.utils.AxToastUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.UnreadMessagesCountResponse;

import org.apache.http.Header;

class UnreadMessagesCountHandler extends TextHttpResponseHandler {
    final SysMainActivity activity;

	UnreadMessagesCountHandler(SysMainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		AxToastUtil.showShort((Context) activity.context,
				String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			UnreadMessagesCountResponse res = AxBaseResult.JSONRest
					.parseAs(UnreadMessagesCountResponse.class, responseString);

			if (res != null && res.Success()) {
				if(res.result.equals("0"))	{
					QGEvent.post(32, false);
				}else{
					QGEvent.post(32, true);
				}
			} else {
				AxToastUtil.showShort((Context) activity.context, res.message);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
