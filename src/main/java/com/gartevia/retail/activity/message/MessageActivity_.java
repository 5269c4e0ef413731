package com.gartevia.retail.activity.message;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.ConversationListResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageActivity_ extends MessageActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_message);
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

    @Override
    public void doGetConversationListTask() {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", "Entering [void doGetConversationListTask()]");
            long startTime = System.currentTimeMillis();
            try {
                super.doGetConversationListTask();
            } finally {
                Log.i("MessageActivity", String.format("Exiting [void doGetConversationListTask()], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.doGetConversationListTask();
        }
    }

    @Override
    public void initItemClick(ConversationListResponse.ConversationInfo item) {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", String.format("Entering [void initItemClick(item = %s)]", item));
            long startTime = System.currentTimeMillis();
            try {
                super.initItemClick(item);
            } finally {
                Log.i("MessageActivity", String.format("Exiting [void initItemClick(ConversationInfo)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.initItemClick(item);
        }
    }

    @Override
    public void showConversationList(final ConversationListResponse response) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                MessageActivity_.super.showConversationList(response);
            }

        }
        );
    }

    @Override
    public void doSubmitDeleteOrderTask(String conId) {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", String.format("Entering [void doSubmitDeleteOrderTask(conId = %s)]", conId));
            long startTime = System.currentTimeMillis();
            try {
                super.doSubmitDeleteOrderTask(conId);
            } finally {
                Log.i("MessageActivity", String.format("Exiting [void doSubmitDeleteOrderTask(String)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.doSubmitDeleteOrderTask(conId);
        }
    }

    @Override
    public void initItemLongClick(ConversationListResponse.ConversationInfo item) {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", String.format("Entering [void initItemLongClick(item = %s)]", item));
            long startTime = System.currentTimeMillis();
            try {
                super.initItemLongClick(item);
            } finally {
                Log.i("MessageActivity", String.format("Exiting [void initItemLongClick(ConversationInfo)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.initItemLongClick(item);
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", "Entering [void initData()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("MessageActivity", String.format("Exiting [void initData()], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.initData();
        }
    }

    @Override
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long startTime = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("MessageActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("MessageActivity", Log.INFO)) {
            Log.i("MessageActivity", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("MessageActivity", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.rootLayout));
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.listView));
        titleView = ((TextView) hasViews.findViewById(R.id.titleView));
        swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeRefreshLayout));
        headerLayout = ((LinearLayout) hasViews.findViewById(R.id.headerLayout));
        if (listView!= null) {
            listView.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    MessageActivity_.this.initItemClick(((ConversationListResponse.ConversationInfo) adapterView.getItemAtPosition(position)));
                }

            }
            );
            listView.setOnItemLongClickListener(new OnItemLongClickListener() {

                @Override
                public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
                    MessageActivity_.this.initItemLongClick(((ConversationListResponse.ConversationInfo) adapterView.getItemAtPosition(position)));
                    return true;
                }

            }
            );
        }
        initView();
        initData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showSoftInput() {
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                MessageActivity_.super.showSoftInput();
            }

        }, 500L);
    }

    // Let the posted runnables reach the superclass implementations.
    static void doGetConversationListTaskUI(MessageActivity_ activity, ConversationListResponse response) {
        activity.superShowConversationList(response);
    }

    static void doMessageActivityTask(MessageActivity_ activity) {
        activity.superShowSoftInput();
    }

    private void superShowConversationList(ConversationListResponse response) {
        super.showConversationList(response);
    }

    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
