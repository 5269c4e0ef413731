/*
 * Shows chat pictures in a Gallery. initData parses the "pics" JSON into MessageTable rows, sets
 * them on the adapter, and selects the row whose picture path equals the "pic" extra, recording
 * its index. initView sets up the toolbar and the selection listener and then selects
 * selectedPosition. An exception in either step is printed, and the screen stays as far as it got.
 */
package com.gartevia.retail.activity.message;

import android.widget.Gallery;

import com.alibaba.fastjson.JSON;
import com.framework.sdk.ui.image_touch.ImageViewTouch;
import com.gartevia.retail.R;
import com.gartevia.retail.adapter.ListViewAdapterByChatPic;
import com.gartevia.retail.app.base.BaseFragmentActivity;
import com.gartevia.retail.entity.db.MessageTable;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.Trace;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_chat_pic_gallery)
public class MessageChatPicGalleryActivity extends BaseFragmentActivity {

    @Extra("pic")
    String selectedPicPath;
    @Extra("pics")
    String picPaths;

    @ViewById
    ImageViewTouch imageView;
    @ViewById
    Gallery gallery;

    ListViewAdapterByChatPic adapter;
    /**
     * Stays 0 when no row matches, or when parsing fails before the search.
     */
    private int selectedPosition = 0;

    @AfterViews
    @Override
    @Trace
    public void initData() {
        try {
            List<MessageTable> list = JSON.parseArray(picPaths, MessageTable.class);
            adapter = new ListViewAdapterByChatPic(mContext, R.layout.listview_item_chatpic_gallery);
            adapter.setData(list);
            gallery.setAdapter(adapter);

            List<MessageTable> gallerys = list;
            int s = 0;
            // Linear search: for paths [a, b, c] with b selected, s reaches 1 and the loop stops.
            // A row with a null picture path throws, and the catch ends the search.
            for (MessageTable message : gallerys) {
                if (message.getPicturePath().equals(selectedPicPath)) {
                    if (gallery != null && gallery.getAdapter() != null) {
                        gallery.setSelection(s);
                    }
                    selectedPosition = s;
                    break;
                }
                s++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @AfterViews
    @Override
    @Trace
    public void initView() {
        initToolBar(0, 0, true, true);
        mToolBar.setTitle("图片");
        setSupportActionBar(mToolBar);

        try {
            gallery.setOnItemSelectedListener(new PicGalleryItemSelectedListener(this));
            // The subclass calls initView before initData, so selectedPosition can still be 0
            // here; the matching row is selected by initData itself.
            gallery.setSelection(selectedPosition, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
