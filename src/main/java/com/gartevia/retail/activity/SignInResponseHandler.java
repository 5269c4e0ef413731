/*
 * Handles the HTTP callbacks of the sign-in request for the home activity. A progress dialog is
 * shown on start and dismissed on finish, and a failure toasts the status code. A success is
 * parsed and handed to the activity; if the activity accepts it, the badge is hidden and a
 * confirmation toast is shown.
 */
package com.gartevia.retail.activity;

import android.view.View;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class SignInResponseHandler extends TextHttpResponseHandler {

	final SysHomeActivity homeActivity;
	
	SignInResponseHandler(SysHomeActivity homeActivity) {
		super();
		this.homeActivity = homeActivity;
	}
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			String responseString, Throwable throwable) {
		String rsp = "网络请求失败(" + statusCode + ")";
		homeActivity.showToast(rsp);
	}

	@Override
	public void onFinish() {
		// The HTTP library calls onFinish after success or failure, which closes the dialog opened
		// in onStart.
		homeActivity.dismissDialog();
	}

	@Override
	public void onStart() {
		homeActivity.showDialog();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			String responseString) {
		try {
			// Unparseable text throws into the catch below, which only prints the trace, so the
			// user then sees no toast at all.
			BaseResponse response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
			// doSuccess0 decides whether the parsed response counts as a success, and only then is
			// the badge hidden.
			if (homeActivity.doSuccess0(response)) {
				homeActivity.badgeView.setVisibility(View.GONE);
				homeActivity.showToast("签到成功");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
