package com.gartevia.retail.activity;

import android.content.Context;

import com.framework.sdk.base.AxBaseResult;
import com.framework.sdk.utils.AxToastUtil;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.RetailIsLineResponse;

import org.apache.http.Header;

class RetailIsLineResponseHandler extends TextHttpResponseHandler {
	private final Context context;
    final SysMainActivity activity;

	RetailIsLineResponseHandler(SysMainActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		AxToastUtil.showShort(context, String.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse baseResponse = AxBaseResult.JSONRest
					.parseAs(BaseResponse.class, responseString);

			if (baseResponse != null && baseResponse.Success()) {

				RetailIsLineResponse res = AxBaseResult.JSONRest.parseAs(
						RetailIsLineResponse.class, responseString);

				if (res != null
						&& res.result.status.intValue()==0) {
                    activity.updateStatusViews(res.result.base_info_status, res.result.goods_num_status);
				} else {
					if (activity.statusDialog != null) {
                        activity.statusDialog.dismiss();
                        activity.showOverlay();
					}
					AxToastUtil.showShort(context, baseResponse.message);
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
