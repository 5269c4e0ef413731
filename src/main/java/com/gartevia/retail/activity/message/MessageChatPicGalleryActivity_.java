/*
 * Binds the gallery screen's views and fills the "pic" and "pics" extras before the superclass
 * runs. onCreate makes its own notifier current, reads the extras, runs super.onCreate and
 * restores the previous notifier. It then sets the layout, which fires onViewChanged to look up
 * gallery and imageView and call initView followed by initData. Both init methods are wrapped in
 * INFO-level trace logs, and showSoftInput defers its superclass work by 500 ms on the main
 * thread.
 */
package com.gartevia.retail.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import com.framework.sdk.ui.image_touch.ImageViewTouch;
import com.gartevia.retail.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageChatPicGalleryActivity_
    extends MessageChatPicGalleryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras(getIntent());
    }

    // Lets the delayed runnable run the superclass implementation.
    static void callSuperShowSoftInput(MessageChatPicGalleryActivity_ activity) {
        activity.superShowSoftInput();
    }

    @Override
    public void initData() {
        // The tag is cut to 23 characters, the longest that Log.isLoggable accepts on older
        // platform versions. The exit time is logged in finally, so it appears even if initData
        // throws.
        if (Log.isLoggable("MessageChatPicGalleryAc", Log.INFO)) {
            Log.i("MessageChatPicGalleryAc", "Entering [void initData()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("MessageChatPicGalleryAc", String.format("Exiting [void initData()], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("MessageChatPicGalleryAc", Log.INFO)) {
            Log.i("MessageChatPicGalleryAc", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("MessageChatPicGalleryAc", String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.initView();
        }
    }

    /**
     * Returns at once; each call queues its own delayed run on the main thread.
     */
    @Override
    public void showSoftInput() {
        handler_.postDelayed(new PicGalleryRefreshRunnable(this), 500);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_chat_pic_gallery);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 there is no onBackPressed dispatch, so a first, non-repeated back
        // press calls it here; the key then goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt()<5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * initView runs before initData, so its setSelection uses selectedPosition before the match is
     * found; initData then selects the match. Any later setContentView repeats both calls.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        gallery = ((Gallery) hasViews.findViewById(R.id.gallery));
        imageView = ((ImageViewTouch) hasViews.findViewById(R.id.imageView));
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Each field is set only when its key is present; a missing key or missing extras keep the
     * previous value.
     */
    private void readIntentExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras!= null) {
            if (extras.containsKey("pic")) {
                selectedPicPath = extras.getString("pic");
            }
            if (extras.containsKey("pics")) {
                picPaths = extras.getString("pics");
            }
        }
    }

    /**
     * Updates the extras only; the gallery keeps its old data until initData runs again.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras(newIntent);
    }

    /**
     * Calls the superclass version directly, because calling the override would just schedule
     * another delay.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
