/*
 * Handles the send-code request's HTTP response: onStart shows the activity's progress dialog and
 * onFinish dismisses it, around both success and failure. A failure shows the status code in a
 * toast. On success the body is parsed as a BaseResponse and its message is toasted. When the
 * response reports success, the send time is saved to config and a countdown starts on the send
 * button.
 */
package com.gartevia.retail.activity.sys;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.util.CodeCountDownTimer;

import org.apache.http.Header;

class FindPwdSendCodeHandler extends TextHttpResponseHandler {
    final SysFindPwdActivity activity;

    FindPwdSendCodeHandler(SysFindPwdActivity sysFindPwdActivity) {
        this.activity = sysFindPwdActivity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        this.activity.showToast(String.format("网络请求失败(%d)", new Object[]{Integer.valueOf(statusCode)}));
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
            this.activity.showToast(baseResponse.message);
            if (baseResponse != null && baseResponse.Success()) {
                // Records when the code was sent, in epoch milliseconds, under the send_code_time
                // config key.
                SysFindPwdActivity.mApp.getAxConfig().setLong("send_code_time", System.currentTimeMillis());
                // The timer gets the button and its current label, runs for defaultDuration and
                // ticks every 1000 ms; assigning the activity field replaces any earlier timer
                // reference.
                activity.countDownTimer = new CodeCountDownTimer(activity.sendCodeButton, null, this.activity.sendCodeButton.getText().toString(), CodeCountDownTimer.defaultDuration, 1000L);
                activity.countDownTimer.start();
            }
        } catch (Exception e) {
            // A parse or UI error is only printed, and any steps after the failing one are
            // skipped.
            e.printStackTrace();
        }
    }
}
