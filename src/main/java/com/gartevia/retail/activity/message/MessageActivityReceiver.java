/*
 * Broadcast receiver that holds a MessageActivity reference; its onReceive does nothing with any
 * broadcast it receives.
 */
package com.gartevia.retail.activity.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MessageActivityReceiver
    extends BroadcastReceiver
{

    final MessageActivity activity;

    MessageActivityReceiver(final MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
