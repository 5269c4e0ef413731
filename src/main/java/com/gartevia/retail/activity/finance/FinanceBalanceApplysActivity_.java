/*
 * Wraps the balance-apply list screen so that its views are bound and its setup runs once the
 * layout is set. onCreate makes this class's notifier current, registers the activity as its
 * listener, runs super.onCreate, restores the previous notifier and then sets the layout. Each
 * setContentView overload then fires onViewChanged, which binds the three views and calls initData
 * before initView. loadApplyList, initData and initView get timed INFO logs. showApplyList and
 * showSoftInput are handed to a main-looper handler, whose runnables reach the superclass versions
 * through the static helpers.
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
import com.gartevia.retail.entity.response.FinanceBalanceApplysResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceBalanceApplysActivity_ extends FinanceBalanceApplysActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listeners registered while it is the current notifier, and calls them from
     * notifyViewChanged after each setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private android.os.Handler handler_ = new android.os.Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this one is swapped
        // in first; the old one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set only after the notifier is restored; the setContentView(int) override below then
        // triggers onViewChanged.
        setContentView(R.layout.activity_finance_balance_applys);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Lets the posted runnables reach the superclass implementations.
    static void callSuperShowApplyList(FinanceBalanceApplysActivity_ activity, FinanceBalanceApplysResponse response) {
        activity.superShowApplyList(response);
    }

    static void callSuperShowSoftInput(FinanceBalanceApplysActivity_ activity) {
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
        // The fields are assigned before initData and initView run, so those calls see the bound
        // views; a missing id leaves its field null.
        refreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeRefreshLayout));
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.listView));
        listLayout = ((RelativeLayout)hasViews.findViewById(R.id.layout));
        initData();
        initView();
    }

    @Override
    public void loadApplyList() {
        // When INFO logging is off for TAG, the method is called directly. Otherwise the finally
        // block logs the elapsed time even if the call throws; for example, a start of 1000 and an
        // end of 1042 logs 42.
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, "Entering [void doGetFinanceBalanceApplysListTask()]");
            long startTime = System.currentTimeMillis();
            try {
                super.loadApplyList();
            } finally {
                Log.i(TAG, String.format("Exiting [void doGetFinanceBalanceApplysListTask()], duration in ms: %d", (System.currentTimeMillis()-startTime)));
            }
        } else {
            super.loadApplyList();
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
    public void showApplyList(FinanceBalanceApplysResponse response) {
        // Returns at once; the list is shown later on the main thread, even when this is called
        // from it.
        handler_.post(new FinanceBalanceApplysUiRunnable(this, response));
    }

    /**
     * Exactly 23 characters, the longest tag that Log.isLoggable accepts on older Android releases
     * without throwing.
     */
    static final String TAG = "FinanceBalanceApplysAct";

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5, a first back-key press (repeat count 0) calls onBackPressed; in every case
        // the key still goes to super.onKeyDown.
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
        // Defers the superclass call by 500 ms on the main thread.
        handler_.postDelayed(new FinanceBalanceApplysRefreshRunnable(this), 500);
    }

    /**
     * Private bridges: code outside this class cannot call super methods directly, so the static
     * helpers go through these.
     */
    private void superShowApplyList(FinanceBalanceApplysResponse response) {
        super.showApplyList(response);
    }

    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
