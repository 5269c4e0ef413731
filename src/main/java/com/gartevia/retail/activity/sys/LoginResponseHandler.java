/*
 * Handles the login request's HTTP response, showing the activity's progress dialog on start and
 * dismissing it on finish. A failure shows the status code in a toast. On success the body is
 * first parsed as a BaseResponse to check the outcome. If it succeeded, the same text is parsed
 * again as a UserResponse and both go to handleLoginResult; otherwise the server's message is
 * toasted.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserResponse;

import org.apache.http.Header;

class LoginResponseHandler extends TextHttpResponseHandler {
    final SysLoginActivity activity;

    LoginResponseHandler(SysLoginActivity sysLoginActivity) {
        this.activity = sysLoginActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.showToast(String.format("网络请求失败(%d)", statusCode));
    }

    @Override
    public void onFinish() {
        this.activity.dismissDialog();
    }

    @Override
    public void onStart() {
        this.activity.showDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse baseResponse = AxBaseResult.JSONRest.parseAs(BaseResponse.class, responseString);
            if (baseResponse != null && baseResponse.Success()) {
                this.activity.handleLoginResult(AxBaseResult.JSONRest.parseAs(UserResponse.class, responseString), baseResponse);
            } else {
                this.activity.showToast(baseResponse.message);
            }
        } catch (Exception e) {
            // Errors from parsing or from handleLoginResult are only printed, and no toast is
            // shown.
            e.printStackTrace();
        }
    }
}
