package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.views.ChildViewPager;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockOrderListActivity_ extends StockOrderListActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The handler is bound to the main looper, so posted work runs on the UI thread whatever
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's notifier is current only during init_ and super.onCreate, so listeners
        // registered then attach to it. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This runs after the notifier is restored. It triggers onViewChanged, which binds the
        // views and then runs initView.
        setContentView(R.layout.activity_stock_orderlist);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
    public void onViewChanged(HasViews hasViews) {
        // The tab strip field is bound from R.id.slidingTabs, not from an id matching the field
        // name.
        slidingTabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.slidingTabs));
        viewPager = ((ChildViewPager) hasViews.findViewById(R.id.viewPager));
        // initView must run after both views are bound, because it passes them to
        // initSlidingTabStrip.
        initView();
    }

    /**
     * Android version independent way for handling Back button clicks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is the first back key press turned into onBackPressed. In every case
        // the key is still passed to super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void doSubmitOrderGetPayTask(final RequestParams params) {
        // Timing logs are written only when INFO is loggable for this tag. The duration covers
        // only the time spent inside the call.
        if (Log.isLoggable("StockOrderListActivity", Log.INFO)) {
            Log.i("StockOrderListActivity", String.format("Entering [void doSubmitOrderGetPayTask(params = %s)]", params));
            long httpEventStart = System.currentTimeMillis();
            try {
                super.doSubmitOrderGetPayTask(params);
            } finally {
                Log.i("StockOrderListActivity", String.format( (("Exiting [void doSubmitOrderGetPayTask(RequestParams)]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.doSubmitOrderGetPayTask(params);
        }
    }

    @Override
    public void handleBaseResponse(final BaseResponse result) {
        // The call is always posted to the main looper, even when already on it, so the handler
        // runs after the current message finishes.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StockOrderListActivity_.super.handleBaseResponse(result);
            }
        });
    }

    @Override
    public void handlePaySubmitResponse(final PaySubmitOrderWFTResponse result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StockOrderListActivity_.super.handlePaySubmitResponse(result);
            }
        });
    }

    @Override
    public void doSubmitPayOfflineTask(final RequestParams params) {
        if (Log.isLoggable("StockOrderListActivity", Log.INFO)) {
            Log.i("StockOrderListActivity", String.format("Entering [void doSubmitPayOfflineTask(params = %s)]", params));
            long httpEventStart = System.currentTimeMillis();
            try {
                super.doSubmitPayOfflineTask(params);
            } finally {
                Log.i("StockOrderListActivity", String.format( (("Exiting [void doSubmitPayOfflineTask(RequestParams)]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.doSubmitPayOfflineTask(params);
        }
    }

    @Override
    @Subscribe
    public void initEvent(final QGEvent qgEvent) {
        if (Log.isLoggable("StockOrderListActivity", Log.INFO)) {
            Log.i("StockOrderListActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long httpEventStart = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("StockOrderListActivity", String.format( (("Exiting [void initEvent(QGEvent)]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockOrderListActivity", Log.INFO)) {
            Log.i("StockOrderListActivity", "Entering [void initView()]");
            long httpEventStart = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("StockOrderListActivity", String.format( (("Exiting [void initView()]" + ", duration in ms: %d")), (System.currentTimeMillis()-httpEventStart)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void showSoftInput() {
        // This runs the inherited showSoftInput 500 ms later rather than at once.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                StockOrderListActivity_.super.showSoftInput();
            }
        }, 500L);
    }

    // Let the posted runnables reach the superclass implementations.
    static void superHandleBaseResponse(StockOrderListActivity_ activity, BaseResponse response) {
        activity.callSuperHandleBaseResponse(response);
    }

    static void superHandlePaySubmitResponse(StockOrderListActivity_ activity, PaySubmitOrderWFTResponse response) {
        activity.callSuperHandlePaySubmitResponse(response);
    }

    private void callSuperHandleBaseResponse(BaseResponse response) {
        super.handleBaseResponse(response);
    }

    private void callSuperHandlePaySubmitResponse(PaySubmitOrderWFTResponse response) {
        super.handlePaySubmitResponse(response);
    }

}
