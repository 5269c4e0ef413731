/*
 * Wraps MessageChatListActivity with view binding, intent-extra reading, trace logging and
 * main-thread routing. onCreate reads the "conversation" extra and then sets the layout. That
 * fires the notifier, whose onViewChanged looks up the views, attaches listeners and calls
 * initData and then initView. Most overrides only surround the superclass call with INFO-level
 * entry and exit logs. showMessageList and showSoftInput instead hand their work to the
 * main-thread handler, and the private super bridges let those runnables reach the superclass
 * versions.
 */
package com.gartevia.retail.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.db.ConversationTable;
import com.gartevia.retail.entity.db.MessageTable;
import com.gartevia.retail.entity.response.MessageListResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageChatListActivity_
    extends MessageChatListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * onCreate makes this notifier current while init_ registers the activity, and every
     * setContentView overload fires it so that onViewChanged runs.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Runs while onViewChangedNotifier_ is the current notifier, so the registration goes there.
     * Extras are read before super.onCreate, so conversation is already set when the superclass
     * runs.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras(getIntent());
    }

    // Lets the posted runnable run the superclass implementation on the UI thread.
    static void callSuperShowMessageList(MessageChatListActivity_ activity, MessageListResponse response) {
        activity.superShowMessageList(response);
    }

    // Lets the delayed runnable run the superclass implementation.
    static void callSuperShowSoftInput(MessageChatListActivity_ activity) {
        activity.superShowSoftInput();
    }

    /**
     * With INFO logging on for the tag, it logs the argument, runs the superclass method and logs
     * the elapsed time in finally, so the exit line appears even on an exception. Otherwise it
     * calls the superclass directly. The 23-character tag stays within the limit that
     * Log.isLoggable enforces on older platform versions.
     */
    @Override
    public void doGetConversationDetailTask2(final int messageStart) {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", String.format("Entering [void doGetConversationDetailTask(messageStart = %s)]", messageStart));
            long startTime = System.currentTimeMillis();
            try {
                super.doGetConversationDetailTask2(messageStart);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void doGetConversationDetailTask(int)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.doGetConversationDetailTask2(messageStart);
        }
    }

    /**
     * Same logging wrapper; all three arguments go through %s, so a null event prints as "null"
     * instead of failing.
     */
    @Override
    public void postTextOnEditorAction2(final TextView v, final int actionId, final KeyEvent event) {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", String.format("Entering [void postTextOnEditorAction(v = %s, actionId = %s, event = %s)]", v, actionId, event));
            long startTime = System.currentTimeMillis();
            try {
                super.postTextOnEditorAction2(v, actionId, event);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void postTextOnEditorAction(TextView, int, KeyEvent)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.postTextOnEditorAction2(v, actionId, event);
        }
    }

    /**
     * Same logging wrapper; params appears in the entry line through its toString.
     */
    @Override
    public void doSubmitAddPicMessageTask2(final RequestParams params) {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", String.format("Entering [void doSubmitAddPicMessageTask(params = %s)]", params));
            long startTime = System.currentTimeMillis();
            try {
                super.doSubmitAddPicMessageTask2(params);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void doSubmitAddPicMessageTask(RequestParams)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.doSubmitAddPicMessageTask2(params);
        }
    }

    @Override
    public void initItemClick2(final MessageTable message) {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", String.format("Entering [void initItemClick(message = %s)]", message));
            long startTime = System.currentTimeMillis();
            try {
                super.initItemClick2(message);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void initItemClick(MessageTable)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.initItemClick2(message);
        }
    }

    /**
     * Returns at once. The response is posted to the main handler and the superclass version runs
     * later on the UI thread, so callers on a worker thread never touch views and must not expect
     * the list to be updated on return.
     */
    @Override
    public void showMessageList(final MessageListResponse response) {
        handler_.post(new ConversationDetailRunnable(this, response));
    }

    @Override
    public void postTextOnTextChanged2(final CharSequence charSequence) {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", String.format("Entering [void postTextOnTextChanged(charSequence = %s)]", charSequence));
            long startTime = System.currentTimeMillis();
            try {
                super.postTextOnTextChanged2(charSequence);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void postTextOnTextChanged(CharSequence)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.postTextOnTextChanged2(charSequence);
        }
    }

    @Override
    public void initClick(final View view) {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", String.format("Entering [void initClick(view = %s)]", view));
            long startTime = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.initClick(view);
        }
    }

    /**
     * Same logging wrapper; onViewChanged calls this before initView every time the views are
     * bound.
     */
    @Override
    public void initData() {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", "Entering [void initData()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void initData()], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.initData();
        }
    }

    @Subscribe
    @Override
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long startTime = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("MessageChatListActivity", Log.INFO)) {
            Log.i("MessageChatListActivity", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("MessageChatListActivity", String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis()-startTime));
            }
        } else {
            super.initView();
        }
    }

    /**
     * Defers the superclass work by 500 ms on the main thread; each call queues its own run, and a
     * second call does not replace a pending one.
     */
    @Override
    public void showSoftInput() {
        handler_.postDelayed(new ChatRefreshRunnable(this), 500);
    }

    /**
     * super runs first. Code 1 goes to onImagePickedResult and code 2 to onImageCroppedResult,
     * with resultCode and data unchanged, so those methods must check for a cancelled result or
     * null data themselves.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1 : {
                onImagePickedResult(resultCode, data);
                break;
            }
            case 2 : {
                onImageCroppedResult(resultCode, data);
                break;
            }
        }
    }

    /**
     * The own notifier is made current so that init_ registers into it, and the previous notifier
     * is restored after super.onCreate. Only the final setContentView fires onViewChanged, so
     * every view field is still null until that line.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_chat_list);
    }

    /**
     * Before API level 5 the platform does not dispatch onBackPressed, so a first, non-repeated
     * back press calls it here; the key still reaches super.onKeyDown in every case.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt()<5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * An id missing from the layout leaves its field null and skips that listener. inputEdit gets
     * both an editor-action listener and a text watcher, and initData always runs before initView.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        sendButton = ((Button) hasViews.findViewById(R.id.sendButton));
        emojiPanel = ((LinearLayout) hasViews.findViewById(R.id.emojiPanel));
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.listView));
        emojiPager = ((ViewPager) hasViews.findViewById(R.id.emojiPager));
        cameraImage = ((ImageView) hasViews.findViewById(R.id.cameraImage));
        emojiButton = ((ImageButton) hasViews.findViewById(R.id.emojiButton));
        swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeRefreshLayout));
        inputEdit = ((EditText) hasViews.findViewById(R.id.inputEdit));
        morePanel = ((LinearLayout) hasViews.findViewById(R.id.morePanel));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        voiceButton = ((ImageButton) hasViews.findViewById(R.id.voiceButton));
        if (sendButton != null) {
            sendButton.setOnClickListener(new FirstClickListener(this));
        }
        if (voiceButton!= null) {
            voiceButton.setOnClickListener(new SecondClickListener(this));
        }
        if (emojiButton!= null) {
            emojiButton.setOnClickListener(new ThirdClickListener(this));
        }
        if (cameraImage!= null) {
            cameraImage.setOnClickListener(new FourthClickListener(this));
        }
        if (listView!= null) {
            listView.setOnItemClickListener(new ChatItemClickListener(this));
        }
        if (inputEdit!= null) {
            inputEdit.setOnEditorActionListener(new ChatEditorActionListener2(this));
        }
        if (inputEdit!= null) {
            inputEdit.addTextChangedListener(new ChatInputTextWatcher(this));
        }
        initData();
        initView();
    }

    /**
     * Each overload notifies after the content is set, so replacing the content view rebinds every
     * field and repeats initData and initView.
     */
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
     * conversation is assigned only when the key is present, and otherwise keeps its earlier
     * value; a value of another type fails the cast with ClassCastException.
     */
    private void readIntentExtras(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras!= null) {
            if (extras.containsKey("conversation")) {
                conversation = ((ConversationTable) extras.getSerializable("conversation"));
            }
        }
    }

    /**
     * Re-reads extras so that a later intent can replace conversation; the views are not rebound
     * and initData is not rerun.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras(newIntent);
    }

    /**
     * Calls the superclass version directly, because calling the posting override from the
     * runnable would only post again without end.
     */
    private void superShowMessageList(MessageListResponse response) {
        super.showMessageList(response);
    }

    /**
     * Calling the override here would only schedule another 500 ms delay instead of doing the
     * work.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
