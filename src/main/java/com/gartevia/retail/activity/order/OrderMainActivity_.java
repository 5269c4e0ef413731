/*
 * Activity subclass that wires up the order main screen. onCreate reads the optional "isShowTitle"
 * extra into showBackButton, runs the parent onCreate under this activity's notifier, and then
 * sets the content view. Each setContentView variant triggers onViewChanged, which binds the
 * segment group, pager, back button and radio buttons, attaches one click listener, and calls
 * initView. Request, click, event and view methods delegate to the parent with optional timed info
 * logs. onWftPayResponse and showSoftInput are instead reposted to the main looper, and setIntent
 * rereads the extras.
 */
package com.gartevia.retail.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.framework.sdk.ui.segment.SegmentedGroup;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.views.ChildViewPager;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderMainActivity_
    extends OrderMainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler used to move the pay response and the soft-input call onto the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before the parent onCreate runs, so the parent already sees
        // showBackButton.
        readIntentExtras();
    }

    @Override
    public void postWftPay(final RequestParams params) {
        if (Log.isLoggable("OrderMainActivity", 4)) {
            Log.i("OrderMainActivity", String.format("Entering [void doSubmitOrderToWFTTask(params = %s)]", new Object[] {
                params
            }));
            long startTime = System.currentTimeMillis();
            try {
                super.postWftPay(params);
            } finally {
                Log.i("OrderMainActivity", String.format("Exiting [void doSubmitOrderToWFTTask(RequestParams)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.postWftPay(params);
        }
    }

    @Override
    public void onWftPayResponse(final PaySubmitOrderWFTResponse response) {
        // The parent handler runs later on the main thread, and the caller returns immediately.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                OrderMainActivity_.super.onWftPayResponse(response);
            }

        }
        );
    }

    @Override
    public void postEditOrderState(final RequestParams params) {
        if (Log.isLoggable("OrderMainActivity", 4)) {
            Log.i("OrderMainActivity", String.format("Entering [void doSubmitDeliveryTask(params = %s)]", new Object[] {
                params
            }));
            long startTime = System.currentTimeMillis();
            try {
                super.postEditOrderState(params);
            } finally {
                Log.i("OrderMainActivity", String.format("Exiting [void doSubmitDeliveryTask(RequestParams)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.postEditOrderState(params);
        }
    }

    @Override
    public void initClick(final View v) {
        if (Log.isLoggable("OrderMainActivity", 4)) {
            Log.i("OrderMainActivity", String.format("Entering [void initClick(v = %s)]", new Object[] {
                v
            }));
            long startTime = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("OrderMainActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    @Subscribe
    public void initEvent(final QGEvent qgEvent) {
        if (Log.isLoggable("OrderMainActivity", 4)) {
            Log.i("OrderMainActivity", String.format("Entering [void initEvent(qgEvent = %s)]", new Object[] {
                qgEvent
            }));
            long startTime = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("OrderMainActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("OrderMainActivity", 4)) {
            Log.i("OrderMainActivity", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("OrderMainActivity", String.format("Exiting [void initView()], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis() - startTime)
                }));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only init_ and the parent onCreate run under this activity's notifier. The content view
        // is set after the previous notifier is restored, and the view notification still reaches
        // this activity because setContentView notifies onViewChangedNotifier_ directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call triggers onViewChanged, so views are bound only after the parent onCreate has
        // finished.
        setContentView(2130903143);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5, the first press of the back key (key code 4 with repeat count 0) is
        // routed to onBackPressed, and held-key repeats are ignored. The event is passed on to the
        // parent in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == 4) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        orderTypeGroup = ((SegmentedGroup) hasViews.findViewById(2131231200));
        viewPager = ((ChildViewPager) hasViews.findViewById(2131231203));
        backButton = ((ImageView) hasViews.findViewById(2131231199));
        secondRadio = ((RadioButton) hasViews.findViewById(2131231202));
        firstRadio = ((RadioButton) hasViews.findViewById(2131231201));
        {
            // This view is looked up only to attach its click listener and is not stored in a
            // field. Nothing is attached if it is absent.
            View view = hasViews.findViewById(2131231048);
            if (view!= null) {
                View.OnClickListener mainClickListener = new OrderMainClickListener(this);
                view.setOnClickListener(mainClickListener);
            }
        }
        // initView runs last, after every field above is bound.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies the listeners, so views are bound again whenever
        // the content view is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Rereads the extras so showBackButton follows the replacement intent instead of the one
        // the activity was created with.
        readIntentExtras();
    }

    @Override
    public void showSoftInput() {
        {
            // The parent's showSoftInput runs 500 ms later on the main thread, and this method
            // returns at once.
            handler_.postDelayed(new Runnable() {


                @Override
                public void run() {
                    com.gartevia.retail.activity.order.OrderMainActivity_.super.showSoftInput();
                }

            }
            , 500);
        }
    }

    void readIntentExtras() {
        // A missing key keeps the current showBackButton. The value is read with getSerializable
        // and cast, so it has to be stored as a Boolean.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("isShowTitle")) {
                showBackButton = ((Boolean) extras_.getSerializable("isShowTitle"));
            }
        }
    }

}
