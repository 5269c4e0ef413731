package com.gartevia.retail.activity;

import android.content.Context;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailDetailResponse;

import org.apache.http.Header;

class RetailDetailResponseHandler extends TextHttpResponseHandler {
	private final Context context;
    final SysMainActivity activity;

	RetailDetailResponseHandler(SysMainActivity activity, Context context) {
		super();
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
	}

	@Override
	public void onStart() {
        if (activity.statusTextOne != null && activity.statusTextTwo != null) {
            activity.statusTextOne.setText("读取中");
            activity.statusTextOne.setBackgroundResource(R.drawable.bg_circle_reading);
            activity.statusTextTwo.setText("读取中");
            activity.statusTextTwo.setBackgroundResource(R.drawable.bg_circle_reading);
        }
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			BaseResponse baseResponse = AxBaseResult.JSONRest
					.parseAs(BaseResponse.class, responseString);

			if (baseResponse != null && baseResponse.Success1()) {

				RetailDetailResponse res = AxBaseResult.JSONRest.parseAs(
						RetailDetailResponse.class, responseString);
				
				RetailDetailResponse.setRetailDetailResponse(res);

				if (res.result.qiandao==0) {
					QGEvent.post(37);
				}
				if (res != null && res.result.status == 0) {
					// 显示覆盖提示框
					if (activity.statusDialog == null) {
                        activity.statusDialog = activity.createStatusDialog(context, res.result.base_info_status,
								res.result.goods_num_status);
                        activity.statusDialog.show();
					} else {
                        activity.updateStatusViews(res.result.base_info_status, res.result.goods_num_status);
					}
				} else {
					// 隐藏覆盖提示框
					if (activity.statusDialog != null)
                        activity.statusDialog.dismiss();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
