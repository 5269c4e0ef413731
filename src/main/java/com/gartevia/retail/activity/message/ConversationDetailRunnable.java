/*
 * Hands one MessageListResponse to the activity by calling callSuperShowMessageList, on whatever
 * thread runs this runnable. When info-level logging is on for the activity's tag, the call is
 * wrapped in an entry line and an exit line, and the exit line gives the elapsed milliseconds.
 */
package com.gartevia.retail.activity.message;

import android.util.Log;

import com.gartevia.retail.entity.response.MessageListResponse;

class ConversationDetailRunnable implements Runnable {
    final MessageChatListActivity_ activity;
    private final MessageListResponse response;
    
    ConversationDetailRunnable(MessageChatListActivity_ activity, MessageListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        // 4 is Log.INFO; checking it first means no strings are formatted when the tag is not
        // loggable.
        if (Log.isLoggable("MessageChatListActivity", 4)) {
            Log.i("MessageChatListActivity", String.format("Entering [void doGetConversationDetailTaskUI(response = %s)]", new Object[]{
                response
            }));
            long l = System.currentTimeMillis();
            try {
                MessageChatListActivity_.callSuperShowMessageList(activity, response);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void doGetConversationDetailTaskUI(MessageListResponse)], duration in ms: %d", new Object[]{
                    Long.valueOf(System.currentTimeMillis() - l)
                }));
            }
        } else {
            MessageChatListActivity_.callSuperShowMessageList(activity, response);
            
        }
    }
}
