/*
 * Shows the picture of the selected gallery item in the activity's image view. The item at the
 * selected position is read from the activity's adapter and, when it is not null, its picture path
 * is loaded into that view through the app's image loader.
 */
package com.gartevia.retail.activity.message;

import android.view.View;
import android.widget.AdapterView;

import com.gartevia.retail.entity.db.MessageTable;

class PicGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener{
    final MessageChatPicGalleryActivity activity;

    PicGalleryItemSelectedListener(MessageChatPicGalleryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
        MessageTable messageTable = (MessageTable) this.activity.adapter.getItem(i);
        
        if (messageTable != null) {
            MessageChatPicGalleryActivity.mApp.getAxImageLoader().displayImage(messageTable.getPicturePath(), this.activity.imageView);
        }
    }

    /**
     * Nothing selected leaves the image that is already shown.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterview) {
    }
}
