/*
 * When run, calls the static callSuperShowSoftInput on MessageChatListActivity_ for the activity
 * this runnable was built with.
 */
package com.gartevia.retail.activity.message;

class ChatRefreshRunnable implements Runnable {
    final MessageChatListActivity_ activity;

    ChatRefreshRunnable(MessageChatListActivity_ messageChatListActivity_) {
        activity = messageChatListActivity_;
    }

    @Override
    public void run() {
        MessageChatListActivity_.callSuperShowSoftInput(activity);
    }
}
