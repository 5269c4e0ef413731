package com.gartevia.retail.activity.message;

import com.framework.sdk.base.AxBaseResult.JSONRest;
import com.loopj.android.http.TextHttpResponseHandler;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.MessageListResponse;

import org.apache.http.Header;

class MessageListHandler extends TextHttpResponseHandler {
    final MessageChatListActivity activity;
    
    MessageListHandler(MessageChatListActivity messageChatListActivity) {
        activity = messageChatListActivity;
    }

    @Override
    public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
        if(activity.requestType == 2){
            activity.chatAdapter.clear();
            activity.doShowNetWork();
        }else{
            activity.showToast(String.format("网络请求失败(%d)",i));
        }
    }

    @Override
    public void onStart() {
        if(activity.requestType == 2){
            activity.chatAdapter.clear();
            activity.doShowLoading();
        }else if(activity.requestType == 1){
            activity.swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public void onSuccess(int i, Header[] headers, String s) {
        try {
            BaseResponse response = JSONRest.parseAs(BaseResponse.class, s);

            if (activity.doSuccess0(response)) {
                MessageListResponse response1 = JSONRest.parseAs(MessageListResponse.class, s);
                activity.showMessageList(response1);
                
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
}
