/*
 * Drives one coupon lookup request for PayCouponCaptureActivity. The activity's dialog opens on
 * start, an accepted reply goes to onCouponLoaded, a rejected one has its message shown through
 * showResultDialog, and a network failure toasts the status code. onFinish runs after success or
 * failure alike, closing the dialog and then restarting the scanner, so scanning resumes after
 * every request.
 */
package com.gartevia.retail.activity.pay;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.CouponResponse;

import org.apache.http.Header;

class CouponCaptureResponseHandler extends TextHttpResponseHandler
{
	final PayCouponCaptureActivity activity;
	
	CouponCaptureResponseHandler(PayCouponCaptureActivity paramPayCouponCaptureActivity) {
		activity = paramPayCouponCaptureActivity;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		activity.showToast(String
				.format("网络请求失败(%d)", statusCode));
	}

	@Override
	public void onFinish() {
		activity.dismissDialog();
		activity.restartScanning();
	}

	@Override
	public void onStart() {
		activity.showDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String responseString) {
		try {
			CouponResponse response = null;
			BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(
					BaseResponse.class, responseString);
			// Success1() decides acceptance, and only then is the same text parsed a second time
			// as CouponResponse.
			if (baseResponse != null && baseResponse.Success1()) {
				response = AxBaseResult.JSONRest.parseAs(CouponResponse.class,
						responseString);
				activity.onCouponLoaded(response);
			}
			else {
				activity.showResultDialog(baseResponse.message);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
