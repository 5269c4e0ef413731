/*
 * Forwards a long press on a conversation row to MessageActivity_.initItemLongClick, passing the
 * adapter item at that position cast to ConversationInfo.
 */
package com.gartevia.retail.activity.message;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.ConversationListResponse;

class ConversationItemLongClickListener
    implements AdapterView.OnItemLongClickListener
{

    final MessageActivity_ activity;

    ConversationItemLongClickListener(final MessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adp, View view, int position, long id) {
        activity.initItemLongClick(((ConversationListResponse.ConversationInfo) ((Adapter) adp.getAdapter()).getItem(position)));
        // Returning true consumes the long press, so the list does not also deliver a normal item
        // click for it.
        return true;
    }

}
