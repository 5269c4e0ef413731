/*
 * Subclass that does the runtime wiring for FinanceAccountActivity: it reads the "mBankInfo"
 * extra, binds the layout views by id, attaches the click listeners, and wraps initView, initEvent
 * and initClick with optional timing logs. The order in onCreate matters. Extras are injected and
 * this activity is registered for view-change callbacks before the layout is set, so
 * setContentView triggers onViewChanged, which binds the views and only then calls initView, with
 * bankInfo already in place. Every setContentView overload fires the same notification, so
 * replacing the layout binds the views again and runs initView again.
 */
package com.gartevia.retail.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceAccountActivity_ extends FinanceAccountActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier. onViewChanged is registered on it during onCreate and fired from each
     * setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so the delayed soft-input request runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one, so the registration inside restoreState
        // lands on it. The previous notifier is put back right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier has been restored; this call triggers onViewChanged and
        // therefore initView.
        setContentView(R.layout.activity_finance_account);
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
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent reads the extras again but does not redraw, so a changed bankInfo only
        // appears on the next render.
        injectExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is routed to onBackPressed by hand, and the key event is
        // still passed to super in every case.
        if ((SdkVersionHelper.getSdkInt() < 5)
                && (keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void restoreState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // View fields are bound to ids that differ from the field names; for example,
        // accountNumberText comes from tv_account and bankLogo from img_bank_logo.
        accountNumberText = (TextView) hasViews.findViewById(R.id.tv_account);
        bankNameText = (TextView) hasViews.findViewById(R.id.tv_bank_name);
        bankLogo = (ImageView) hasViews.findViewById(R.id.img_bank_logo);
        bankHintText = (TextView) hasViews.findViewById(R.id.tv_hint_bind_bank);
        View viewBankDetails = hasViews.findViewById(R.id.bank_details_button);
        // A listener built with this activity is attached only when the button exists in the
        // current layout; without the button there is simply no handler.
        if (viewBankDetails != null) {
            viewBankDetails.setOnClickListener(new FinanceAccountClickListener(this));
        }
        View viewMoneyBack = hasViews.findViewById(R.id.money_back_button);
        if (viewMoneyBack != null) {
            viewMoneyBack.setOnClickListener(new AccountClickListener(this));
        }
        // Runs last, so initView and showBankInfo see views that are already bound.
        initView();
    }

    @Override
    public void initView() {
        // Timing logs appear only when the tag is loggable at INFO; otherwise the call goes
        // straight through. The finally block logs the exit and the elapsed milliseconds even if
        // super.initView throws.
        if (Log.isLoggable("FinanceAccountActivity", Log.INFO)) {
            Log.i("FinanceAccountActivity",
                    "Entering [void initView()]");
            long startTime_ = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("FinanceAccountActivity",
                        String.format(
                                "Exiting [void initView()], duration in ms: %d",
                                (System.currentTimeMillis() - startTime_)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        // Same logging pattern; the entry log prints the event through its toString.
        if (Log.isLoggable("FinanceAccountActivity", Log.INFO)) {
            Log
                    .i(
                            "FinanceAccountActivity",
                            String
                                    .format(
                                            "Entering [void initEvent(qgEvent = %s)]",
                                            qgEvent));
            long startTime_ = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log
                        .i(
                                "FinanceAccountActivity",
                                String
                                        .format(
                                                "Exiting [void initEvent(QGEvent)], duration in ms: %d",
                                                (System.currentTimeMillis() - startTime_)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initClick(View view) {
        if (Log.isLoggable("FinanceAccountActivity", Log.INFO)) {
            Log
                    .i(
                            "FinanceAccountActivity",
                            String
                                    .format(
                                            "Entering [void initClick(view = %s)]",
                                            view));
            long startTime_ = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log
                        .i(
                                "FinanceAccountActivity",
                                String
                                        .format(
                                                "Exiting [void initClick(View)], duration in ms: %d",
                                                (System.currentTimeMillis() - startTime_)));
            }
        } else {
            super.initClick(view);
        }
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Without extras, or without the "mBankInfo" key, bankInfo keeps its previous value, which
        // on a first launch is null.
        if (extras_ != null) {
            if (extras_.containsKey("mBankInfo")) {
                bankInfo = ((RetailBankResponse$BankInfo) extras_.getSerializable("mBankInfo"));
            }
        }
    }

    @Override
    public void showSoftInput() {
        // Delays the base soft-input request by 500 ms on the main thread, so it runs after the
        // current layout work.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                FinanceAccountActivity_.super.showSoftInput();
            }
        }, 500L);
    }
}
