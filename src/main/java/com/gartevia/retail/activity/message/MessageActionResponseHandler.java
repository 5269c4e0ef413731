/*
 * Runs a message action request behind a progress dialog. onStart shows the dialog and onFinish
 * dismisses it. A failure shows a toast containing the HTTP status. A body accepted by doSuccess0
 * shows its message and calls loadData(2).
 */
package com.gartevia.retail.activity.message;

import com.framework.sdk.base.AxBaseResult;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;

import org.apache.http.Header;

class MessageActionResponseHandler
    extends TextHttpResponseHandler
{

    final MessageActivity activity;

    MessageActionResponseHandler(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int status, Header[] headers, String msg, Throwable tx) {
        activity.showToast(String.format("网络请求失败(%d)", status));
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
    public void onSuccess(int status, Header[] headers, String msg) {
        try {
            BaseResponse response = AxBaseResult.JSONRest.parseAs(BaseResponse.class, msg);
            if (activity.doSuccess0(response)) {
                activity.showToast(response.message);
                activity.loadData(2);
            }
        } catch (Exception ex) {
            // A body that does not parse is only printed, so the user gets neither a toast nor a
            // reload.
            ex.printStackTrace();
        }
    }

}
