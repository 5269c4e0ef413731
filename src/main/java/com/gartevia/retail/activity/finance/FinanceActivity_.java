/*
 * Wires the finance screen at runtime. onCreate makes its own view-change notifier current while
 * registering itself. setContentView then inflates the layout and fires onViewChanged, which binds
 * the four view fields, attaches click listeners that all go to initClick, and calls initView to
 * start the first bank info request. scrollToTop and handleBankInfo are redirected through a
 * main-looper handler, so they return at once and the superclass code runs later on the UI thread.
 * doGetBankCardTask2, initClick and initView pass through an INFO-level timing log.
 */
package com.gartevia.retail.activity.finance;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.RetailBankResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceActivity_
    extends FinanceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned per instance; every setContentView overload fires it so that onViewChanged binds the
     * views of the new layout.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler used by the delayed and posted overrides below.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // viewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Accessors that let the posted runnables reach the superclass implementations
    static void doGetBankCardTask2(FinanceActivity_ activity) {
        // Goes through the logging override rather than straight to the superclass, so this call
        // is timed like any other.
        activity.doGetBankCardTask2();
    }

    static void onBankCardLoaded(FinanceActivity_ activity, RetailBankResponse response) {
        // Runs the superclass handler directly on the calling thread, skipping the main-thread
        // post of handleBankInfo below.
        activity.superHandleBankInfo(response);
    }

    static void refreshFinanceData(FinanceActivity_ activity) {
        // Scrolls at once through the superclass, without the 500 ms delay of scrollToTop below.
        activity.superScrollToTop();
    }

    /**
     * Only this instance can invoke its own superclass methods, so these private bridges serve the
     * static accessors.
     */
    private void superHandleBankInfo(RetailBankResponse response) {
        super.handleBankInfo(response);
    }

    private void superScrollToTop() {
        super.scrollToTop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap brackets only init_ and super.onCreate. The previous notifier is restored
        // before the layout is set, because setContentView notifies viewChangedNotifier_ directly.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged, so the first bank info request starts during
        // onCreate.
        setContentView(R.layout.activity_finance);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from the layout ids: refreshLayout is bound to fi_refresh_layout and
        // scrollView to line_baseview.
        refreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.fi_refresh_layout));
        eyeIcon = ((ImageView) hasViews.findViewById(R.id.eyeIcon));
        balanceText = ((TextView) hasViews.findViewById(R.id.balanceText));
        scrollView = ((ScrollView) hasViews.findViewById(R.id.line_baseview));
        // Listeners go only on views present in the layout; each forwards to initClick, which
        // checks bankInfo and branches on the id.
        if (eyeIcon!= null) {
            eyeIcon.setOnClickListener(new FinanceActivityClickListener1(this));
        }
        View view = hasViews.findViewById(R.id.line_withdraw);
        if (view!= null) {
            view.setOnClickListener(new FinanceActivityClickListener2(this));
        }
        View view1 = hasViews.findViewById(R.id.line_balance_details);
        if (view1!= null) {
            view1.setOnClickListener(new FinanceActivityClickListener3(this));
        }
        View view2 = hasViews.findViewById(R.id.line_balance_applys);
        if (view2!= null) {
            view2.setOnClickListener(new FinanceActivityClickListener4(this));
        }
        View view3 = hasViews.findViewById(R.id.line_bank_card);
        if (view3!= null) {
            view3.setOnClickListener(new FinanceActivityClickListener5(this));
        }
        // Called after binding, because initView sets the refresh listener on refreshLayout and
        // then starts the request.
        initView();
    }

    @Override
    public void showSoftInput() {
        // The superclass showSoftInput runs 500 ms later on the UI thread.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                FinanceActivity_.super.showSoftInput();
            }

        }
        , 500L);
    }

    @Override
    public void doGetBankCardTask2() {
        // Logs entry, exit and elapsed milliseconds only when INFO is loggable for this tag. The
        // finally block logs the exit even if the request call throws, and the exception still
        // propagates.
        if (Log.isLoggable("FinanceActivity",Log.INFO)) {
            Log.i("FinanceActivity", "Entering [void doGetBankCardTask()]");
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.doGetBankCardTask2();
            } finally {
                Log.i("FinanceActivity", String.format("Exiting [void doGetBankCardTask()], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.doGetBankCardTask2();
        }
    }

    @Override
    public void scrollToTop() {
        // The superclass scroll runs 500 ms later on the UI thread, so onResume returns before the
        // scroll happens.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                FinanceActivity_.super.scrollToTop();
            }

        }
        , 500L);
    }

    @Override
    public void handleBankInfo(final RetailBankResponse response) {
        // Can be called from any thread; the response is captured and handled later on the UI
        // thread.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FinanceActivity_.super.handleBankInfo(response);
            }

        }
        );
    }

    @Override
    public void initClick(final View view) {
        // Same timing wrapper; the entry log includes the clicked view.
        if (Log.isLoggable("FinanceActivity",Log.INFO)) {
            Log.i("FinanceActivity", String.format("Entering [void initClick(view = %s)]", view));
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("FinanceActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initClick(view);
        }
    }

    @Override
    public void initView() {
        // Same timing wrapper around the refresh setup and the first request.
        if (Log.isLoggable("FinanceActivity",Log.INFO)) {
            Log.i("FinanceActivity", "Entering [void initView()]");
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("FinanceActivity", String.format("Exiting [void initView()], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK version 5, a first back press also calls onBackPressed; the key then reaches
        // the superclass either way.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each click listener keeps the activity and forwards the view to initClick; they differ only
     * in the row onViewChanged attaches them to.
     */
    private class FinanceActivityClickListener1
        implements View.OnClickListener
    {

        private FinanceActivity_ this_;

        private FinanceActivityClickListener1(FinanceActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceActivityClickListener5
        implements View.OnClickListener
    {

        private FinanceActivity_ this_;

        private FinanceActivityClickListener5(FinanceActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceActivityClickListener2
        implements View.OnClickListener
    {

        private FinanceActivity_ this_;

        private FinanceActivityClickListener2(FinanceActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceActivityClickListener3
        implements View.OnClickListener
    {

        private FinanceActivity_ this_;

        private FinanceActivityClickListener3(FinanceActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceActivityClickListener4
        implements View.OnClickListener
    {

        private FinanceActivity_ this_;

        private FinanceActivityClickListener4(FinanceActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

}
