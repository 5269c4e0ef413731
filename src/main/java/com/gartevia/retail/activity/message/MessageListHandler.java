/*
 * Handles the HTTP reply for a chat message list and drives the activity's views according to its
 * requestType, 2 for a first load and 1 for older messages. onStart readies the screen, onSuccess
 * parses the body and shows the list, and every failing path ends in loadFailed, which undoes what
 * onStart set. The handler reads and changes the activity's page, adapter and refresh layout
 * directly.
 */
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
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // A first load that fails at the network level empties the list and shows the network
        // view, not the error view that loadFailed would show.
        if(activity.requestType == 2){
            activity.chatAdapter.clear();
            activity.doShowNetWork();
        }else{
            // Other request types get a toast carrying the HTTP status code before the usual
            // failure cleanup.
            activity.showToast(String.format("网络请求失败(%d)",statusCode));
            loadFailed();
        }
    }

    /**
     * Ends what onStart set for a request that brought no messages: the error view for a first
     * load; for older messages the spinner stops and the page that did not come is asked for again
     * on the next pull.
     */
    private void loadFailed() {
        if (activity.requestType == 2) {
            activity.doShowError();
        } else if (activity.requestType == 1) {
            // Steps page back by one, e.g. a failed request for page 3 leaves page at 2, so the
            // next pull asks for 3 again.
            activity.page--;
            activity.swipeRefreshLayout.setRefreshing(false);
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
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        try {
            // Parsed first only as BaseResponse so doSuccess0 can judge the result before the body
            // is parsed a second time as the full list.
            BaseResponse response = JSONRest.parseAs(BaseResponse.class, responseString);

            if (activity.doSuccess0(response)) {
                MessageListResponse response1 = JSONRest.parseAs(MessageListResponse.class, responseString);
                activity.showMessageList(response1);
                
            } else {
                loadFailed();
            }
        } catch (Exception e) {
            // A parse error or an exception while showing the list is logged and handled as a
            // failed load.
            e.printStackTrace();
            loadFailed();
        }
        
    }
    
}
