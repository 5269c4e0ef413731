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
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        activity.showToast(String.format("网络请求失败(%d)",i));
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        try {
            BaseResponse response = JSONRest.parseAs(BaseResponse.class, s);
            if (activity.doSuccess0(response)) {
                QGEvent.post(34);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
