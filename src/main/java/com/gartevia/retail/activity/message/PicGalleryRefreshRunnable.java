/*
 * When run, calls the static callSuperShowSoftInput on MessageChatPicGalleryActivity_ for the
 * gallery activity this runnable holds.
 */
package com.gartevia.retail.activity.message;

class PicGalleryRefreshRunnable implements Runnable {
    final MessageChatPicGalleryActivity_ activity;

    PicGalleryRefreshRunnable(MessageChatPicGalleryActivity_ messageChatPicGalleryActivity_) {
        this.activity = messageChatPicGalleryActivity_;
    }

    @Override
    public void run() {
        MessageChatPicGalleryActivity_.callSuperShowSoftInput(this.activity);
    }
}
