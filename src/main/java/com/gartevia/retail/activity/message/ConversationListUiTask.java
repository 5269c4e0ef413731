/*
 * Runnable that calls MessageActivity_.doGetConversationListTaskUI with the activity and response
 * it captured. When INFO logging is on for the tag, it logs the response on entry and logs the
 * elapsed milliseconds on exit.
 */
package com.gartevia.retail.activity.message;

import android.util.Log;

import com.gartevia.retail.entity.response.ConversationListResponse;

class ConversationListUiTask
    implements Runnable
{

    final MessageActivity_ activity;
    private final ConversationListResponse response;

    ConversationListUiTask(final MessageActivity_ activity, final ConversationListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void run() {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", String.format("Entering [void doGetConversationListTaskUI(response = %s)]", response));
            long startTime = System.currentTimeMillis();
            try {
                MessageActivity_.doGetConversationListTaskUI(activity, response);
            } finally {
                // Logged in finally, so the exit line appears even if the call throws; a start at
                // 1000 ms and an end at 1042 ms logs a duration of 42.
                Log.i("MessageActivity", String.format("Exiting [void doGetConversationListTaskUI(ConversationListResponse)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            MessageActivity_.doGetConversationListTaskUI(activity, response);
        }
    }

}
