/*
 * Subclass of the balance details screen that binds its views and runs setup once the layout is
 * set. onCreate registers the activity with a temporarily current notifier around super.onCreate,
 * then sets the layout. Each setContentView overload fires onViewChanged, which binds the list,
 * layout and refresh views and calls initView before initData. requestDetails, initData and
 * initView get timed INFO logs. onDetailsLoaded and showSoftInput are posted to a main-looper
 * handler, whose runnables call back through the static helpers.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.FinanceBalanceDetaildsResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceBalanceDetailsActivity_ extends FinanceBalanceDetailsActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private android.os.Handler handler_ = new android.os.Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this notifier makes init_ register on it; restoring the old one afterwards
        // leaves other users of the static notifier unchanged.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers onViewChanged through the setContentView(int) override.
        setContentView(R.layout.activity_finance_balance_detailds);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Lets the posted runnables reach the superclass implementations.
    static void callSuperOnDetailsLoaded(FinanceBalanceDetailsActivity_ activity, FinanceBalanceDetaildsResponse response) {
        activity.superOnDetailsLoaded(response);
    }

    static void callSuperShowSoftInput(FinanceBalanceDetailsActivity_ activity) {
        activity.superShowSoftInput();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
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
    public void onViewChanged(HasViews hasViews) {
        // The views are bound before initView, which sets the adapter on listView.
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.listView));
        layout = ((RelativeLayout) hasViews.findViewById(R.id.layout));
        swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeRefreshLayout));
        // initView runs first, so the adapter is in place before initData starts the request.
        initView();
        initData();
    }

    @Override
    public void requestDetails() {
        // With INFO logging off for TAG, the call is direct. Otherwise entry and exit are logged,
        // and the finally block reports elapsed milliseconds even when the call throws.
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Entering [void doGetUserAddressListTask()]");
            long startTime = System.currentTimeMillis();
            try {
                super.requestDetails();
            } finally {
                Log.i(TAG, String.format("Exiting [void doGetUserAddressListTask()], duration in ms: %d", (System.currentTimeMillis()-startTime)));
            }
        } else {
            super.requestDetails();
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Entering [void initData()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i(TAG, String.format("Exiting [void initData()], duration in ms: %d", (System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i(TAG, String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onDetailsLoaded(FinanceBalanceDetaildsResponse result) {
        // Returns at once; the result is dispatched later on the main thread, even when this is
        // called from it.
        handler_.post(new FinanceBalanceDetailsUiRunnable(this, result));
    }

    /**
     * 23 characters, the limit that Log.isLoggable enforces on older Android releases.
     */
    static final String TAG = "FinanceBalanceDetailsAc";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below API 5 does a first back press (repeat count 0) call onBackPressed; the key is
        // always passed on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt()< 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showSoftInput() {
        // Runs the superclass version 500 ms later on the main thread.
        handler_.postDelayed(new FinanceBalanceDetailsRefreshRunnable(this), 500);
    }

    /**
     * Private bridges, since a runnable in another class cannot invoke super methods; the static
     * callSuper helpers use them.
     */
    private void superOnDetailsLoaded(FinanceBalanceDetaildsResponse response) {
        super.onDetailsLoaded(response);
    }

    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
