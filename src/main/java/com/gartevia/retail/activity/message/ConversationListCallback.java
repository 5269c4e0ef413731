/*
 * Load-state callback that applies one parsed conversation list response to a MessageActivity.
 * onComplete replaces the adapter data and shows the finished state, onHasMore passes the flag on,
 * onFailure adds the results to the adapter, and onNoData shows the empty state.
 */
package com.gartevia.retail.activity.message;

import com.gartevia.retail.entity.response.ConversationListResponse;
import com.gartevia.retail.util.LoadStateCallback;

class ConversationListCallback
    implements LoadStateCallback
{

    final MessageActivity activity;
    /**
     * Captured at construction, so every callback works on the same response's result list.
     */
    private final ConversationListResponse response;

    ConversationListCallback(final MessageActivity activity, final ConversationListResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onComplete() {
        activity.conversationAdapter.setData(response.result);
        activity.doShowFinish();
    }

    @Override
    public void onHasMore(boolean hasMore) {
        activity.doShowFinishMore(hasMore);
    }

    @Override
    public void onFailure() {
        activity.conversationAdapter.add(response.result);
    }

    @Override
    public void onNoData() {
        activity.doShowEmpty();
    }

}
