/*
 * Extends GoodsManageActivity to bind its views, attach click listeners and route activity results
 * and UI-thread work. onCreate swaps in this instance's view notifier while the base class is
 * created, then setContentView fires onViewChanged, which binds the fields, attaches listeners and
 * calls initView and then initData. showGoodsNum is moved to the main looper through a runnable,
 * with superShowGoodsNum as the route back to the base code. Request, click and event methods are
 * wrapped with optional INFO-level entry, exit and duration logging, and request code 530 is
 * routed to onScanResult.
 */
package com.gartevia.retail.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.GoodsNumTaskResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsManageActivity_
    extends GoodsManageActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered during onCreate; each setContentView overload notifies it,
     * which calls onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        // Registers with whatever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Logs as doGetGoodsNumTask; duration is logged in finally, so the exit line appears even if
     * the request throws.
     */
    @Override
    public void doGetGoodsNumTask2() {
        if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
            Log.i("GoodsManageActivity", "Entering [void doGetGoodsNumTask()]");
            long start = System.currentTimeMillis();
            try {
                super.doGetGoodsNumTask2();
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsManageActivity", String.format("Exiting [void doGetGoodsNumTask()], duration in ms: %d", cost));
            }
        } else {
            super.doGetGoodsNumTask2();
        }
    }

    @Override
    public void doGetCodebarInfoTask2(RequestParams params, String s_code) {
        if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
            Log.i("GoodsManageActivity", String.format("Entering [void doGetCodebarInfoTask(params = %s, s_code = %s)]", params, s_code));
            long start = System.currentTimeMillis();
            try {
                super.doGetCodebarInfoTask2(params, s_code);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsManageActivity", String.format("Exiting [void doGetCodebarInfoTask(RequestParams, String)], duration in ms: %d", cost));
            }
        } else {
            super.doGetCodebarInfoTask2(params, s_code);
        }
    }

    @Override
    public void showGoodsNum(GoodsNumTaskResponse result) {
        handler_.post(new DoGetGoodsNumTaskUiRunnable(this, result));
    }

    /**
     * Reaches the base showGoodsNum, which the posting override above replaces.
     */
    void superShowGoodsNum(GoodsNumTaskResponse result) {
        super.showGoodsNum(result);
    }

    @Override
    public void doGetRetailDetailTask3() {
        // Logs as doGetRetailDetailTask while delegating to doGetRetailDetailTask3.
        if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
            Log.i("GoodsManageActivity", "Entering [void doGetRetailDetailTask()]");
            long start = System.currentTimeMillis();
            try {
                super.doGetRetailDetailTask3();
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsManageActivity", String.format("Exiting [void doGetRetailDetailTask()], duration in ms: %d", cost));
            }
        } else {
            super.doGetRetailDetailTask3();
        }
    }

    @Override
    public void initClick(View v) {
        if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
            Log.i("GoodsManageActivity", String.format("Entering [void initClick(v = %s)]", v));
            long start = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsManageActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", cost));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
            Log.i("GoodsManageActivity", "Entering [void initData()]");
            long start = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsManageActivity", String.format("Exiting [void initData()], duration in ms: %d", cost));
            }
        } else {
            super.initData();
        }
    }

    @Override
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
            Log.i("GoodsManageActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long start = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsManageActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", cost));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("GoodsManageActivity", Log.INFO)) {
            Log.i("GoodsManageActivity", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long cost = (System.currentTimeMillis() - start);
                Log.i("GoodsManageActivity", String.format("Exiting [void initView()], duration in ms: %d", cost));
            }
        } else {
            super.initView();
        }
    }

    /**
     * Only request code 530 is routed, and only after super has handled the result; other codes
     * fall through with no extra work.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case  530:
                onScanResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the notifier is swapped in before init_ registers this listener, the base
        // onCreate runs, the previous notifier is restored, and only then does setContentView
        // trigger view binding.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating R.layout.retail calls notifyViewChanged, which runs onViewChanged.
        setContentView(R.layout.retail);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is turned into onBackPressed here; a repeat count of 0
        // means a held key fires it once, and the event still goes to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && (event.getRepeatCount() == 0))
            {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field stays null if its id is missing from the layout, and the matching listener is
        // then skipped.
        shangjiaCountView = ((TextView) hasViews.findViewById(R.id.qg_shangjianum));
        captureButton = ((Button) hasViews.findViewById(R.id.qg_btn_scan));
        xiajiaCountView = ((TextView) hasViews.findViewById(R.id.qg_xiajianum));
        addGoodsButton = ((Button) hasViews.findViewById(R.id.btn_add_shopping));
        // qg_up_shop and qg_down_shop are not kept in fields; only their click listeners are
        // attached.
        View view = hasViews.findViewById(R.id.qg_up_shop);
        if (view!= null) {
            view.setOnClickListener(new GoodsManageClickListener(this));
        }
        View view_ = hasViews.findViewById(R.id.qg_down_shop);
        if (view_!= null) {
            view_.setOnClickListener(new GoodsManageClickListener2(this));
        }
        if (addGoodsButton!= null) {
            addGoodsButton.setOnClickListener(new GoodsManageClickListener3(this));
        }
        if (captureButton!= null) {
            captureButton.setOnClickListener(new GoodsManageClickListener4(this));
        }
        // initView must run before initData so the count views are hidden before the count request
        // starts; showGoodsNum makes them visible later.
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies after the super call, so fields are rebound
        // whichever overload is used.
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
    public void showSoftInput() {
        // Queues a GoodsManageRefreshRunnable to run 500 ms later on the main looper.
        handler_.postDelayed(new GoodsManageRefreshRunnable(this), 500L);
    }

}
