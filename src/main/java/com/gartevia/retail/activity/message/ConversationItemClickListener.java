/*
 * Forwards a tap on a conversation row to MessageActivity_.initItemClick, passing the adapter item
 * at that position cast to ConversationInfo; an adapter holding other objects fails the cast with
 * ClassCastException.
 */
package com.gartevia.retail.activity.message;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.gartevia.retail.entity.response.ConversationListResponse;

class ConversationItemClickListener
    implements AdapterView.OnItemClickListener
{

    final MessageActivity_ activity;

    ConversationItemClickListener(final MessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adp, View view, int position, long id) {
        activity.initItemClick(((ConversationListResponse.ConversationInfo) ((Adapter) adp.getAdapter()).getItem(position)));
    }

}
