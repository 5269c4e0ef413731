/*
 * Handles the reply to a chat message request. A transport failure shows a toast with the status
 * code. A body that doSuccess0 accepts posts event 34. A body doSuccess0 rejects does nothing
 * here, and one that fails to parse is only logged.
 */
package com.gartevia.retail.activity.message;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;

import org.apache.http.Header;

class SendMessageHandler extends TextHttpResponseHandler {
    final MessageChatListActivity activity;
    
    SendMessageHandler(MessageChatListActivity messageChatListActivity) {
        activity = messageChatListActivity;
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.showToast(String.format("网络请求失败(%d)",statusCode));
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            BaseResponse response = JSONRest.parseAs(BaseResponse.class, responseString);
            if (activity.doSuccess0(response)) {
                QGEvent.post(34);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
