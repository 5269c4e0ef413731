/*
 * Runnable that hands its captured activity to the static MessageActivity_.doMessageActivityTask.
 */
package com.gartevia.retail.activity.message;

class MessageActivityTask
    implements Runnable
{

    final MessageActivity_ activity;

    MessageActivityTask(final MessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MessageActivity_.doMessageActivityTask(activity);
    }

}
