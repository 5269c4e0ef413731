/*
 * Wires the bank account detail screen at runtime. During onCreate it makes its own view-change
 * notifier current, registers itself on it and reads the bank info extra. setContentView then
 * fires onViewChanged, which binds the card number, verify code, holder name, bank, area and
 * button fields, attaches listeners and calls initView and initData. Every click goes through
 * initClick, and the three text fields report only from afterTextChanged. The remaining overrides
 * either wrap the superclass call in an INFO-level timing log or post it to a main-looper handler,
 * so the result callbacks can be invoked from any thread.
 */
package com.gartevia.retail.activity.finance;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.RetailBankResponse;
import com.gartevia.retail.entity.response.RetailBankResponse$BankInfo;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinanceAccountDetailActivity_
    extends FinanceAccountDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Owned by this instance. onCreate makes it current so init_ registers this activity on it,
     * and every setContentView overload fires it to run onViewChanged.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Must run while viewChangedNotifier_ is the current notifier, because the static register
     * call attaches this activity to whichever notifier is current at that moment.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Reads the extras before super.onCreate, so bankInfo is already set when initData later
        // runs from onViewChanged.
        isFormComplete();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so bankInfo follows an intent delivered after creation; an intent
        // without the key leaves the earlier bankInfo in place.
        isFormComplete();
    }

    // Accessors that let the posted runnables reach the superclass implementations
    static void refreshAccountDetail(FinanceAccountDetailActivity_ activity) {
        // Calls the superclass showSoftInput directly, without the 500 ms delay of the override
        // below.
        activity.superShowSoftInput();
    }

    static void onBankInfoSaved(FinanceAccountDetailActivity_ activity, BaseResponse response) {
        // Runs the superclass handler synchronously on the calling thread, unlike onBankInfoSaved
        // below, which posts to the main thread.
        activity.superOnBankInfoSaved(response);
    }

    static void onVerifyCodeSent(FinanceAccountDetailActivity_ activity, BaseResponse response) {
        // Also synchronous on the caller's thread, unlike the posting onVerifyCodeSent override.
        activity.superOnVerifyCodeSent(response);
    }

    /**
     * A super call can only be made on this, so these private bridges are how the static accessors
     * reach the superclass versions.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

    private void superOnBankInfoSaved(BaseResponse response) {
        super.onBankInfoSaved(response);
    }

    private void superOnVerifyCodeSent(BaseResponse response) {
        super.onVerifyCodeSent(response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier current only for init_ and super.onCreate, then restores
        // the previous one so other activities' notifiers are left as they were.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; this overload fires viewChangedNotifier_ directly,
        // which runs onViewChanged and, through it, initView and initData.
        setContentView(R.layout.activity_finance_account_detail);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the super call, so onViewChanged finds the newly set views.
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

    // Reads the bank info passed in the intent extras.
    private void isFormComplete() {
        // A null bundle or a missing key leaves bankInfo untouched.
        Bundle bundle = getIntent().getExtras();
        if (bundle!= null) {
            if (bundle.containsKey("mBankInfo")) {
                // The extra must be a RetailBankResponse$BankInfo; any other Serializable under
                // this key fails the cast.
                bankInfo = ((RetailBankResponse$BankInfo) bundle.getSerializable("mBankInfo"));
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null when the layout lacks its id. The listener steps below check for
        // that, but initView and initData run regardless.
        cardNumberEdit = ((EditText) hasViews.findViewById(R.id.cardNumberEdit));
        verifyCodeEdit = ((EditText) hasViews.findViewById(R.id.verifyCodeEdit));
        submitButton = ((Button) hasViews.findViewById(R.id.submitButton));
        bankNameText = ((TextView) hasViews.findViewById(R.id.bankNameText));
        areaText = ((TextView) hasViews.findViewById(R.id.areaText));
        holderNameEdit = ((EditText) hasViews.findViewById(R.id.holderNameEdit));
        sendCodeButton = ((Button) hasViews.findViewById(R.id.sendCodeButton));
        countdownText = ((TextView) hasViews.findViewById(R.id.countdownText));
        // These two rows are not kept as fields; they only receive click listeners.
        View view = hasViews.findViewById(R.id.choicearea);
        if (view!= null) {
            // All five click listeners forward to initClick with the clicked view, so the
            // branching on the view id happens there.
            view.setOnClickListener(new FinanceAccountDetailActivity_.AccountDetailClickListener(this));
        }
        View view1 = hasViews.findViewById(R.id.choicebank);
        if (view1!= null) {
            view1.setOnClickListener(new FinanceAccountDetailActivity_.FinanceAccountDetailClickListener1(this));
        }
        if (sendCodeButton!= null) {
            sendCodeButton.setOnClickListener(new FinanceAccountDetailActivity_.FinanceAccountDetailClickListener2(this));
        }
        if (countdownText!= null) {
            countdownText.setOnClickListener(new FinanceAccountDetailActivity_.FinanceAccountDetailClickListener3(this));
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new FinanceAccountDetailActivity_.FinanceAccountDetailClickListener4(this));
        }
        // The same view as verifyCodeEdit, looked up again as a TextView only to attach the
        // watcher.
        TextView view_verifyCodeEdit = ((TextView) hasViews.findViewById(R.id.verifyCodeEdit));
        if (view_verifyCodeEdit!= null) {
            // Each edit of the verify code field ends in updateSubmitButton with the field's
            // current Editable.
            view_verifyCodeEdit.addTextChangedListener(new FinanceAccountDetailActivity_.VerifyCodeTextWatcher(this));
        }
        TextView view_cardNumberEdit = ((TextView) hasViews.findViewById(R.id.cardNumberEdit));
        if (view_cardNumberEdit!= null) {
            view_cardNumberEdit.addTextChangedListener(new FinanceAccountDetailActivity_.CardNumberTextWatcher(this));
        }
        TextView view_holderNameEdit = ((TextView) hasViews.findViewById(R.id.holderNameEdit));
        if (view_holderNameEdit!= null) {
            view_holderNameEdit.addTextChangedListener(new FinanceAccountDetailActivity_.HolderNameTextWatcher(this));
        }
        // Called only after every field and listener is bound, initView first and then initData.
        initView();
        initData();
    }

    @Override
    public void showSoftInput() {
        // The superclass version runs 500 ms later on the UI thread; this method itself returns at
        // once.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                FinanceAccountDetailActivity_.super.showSoftInput();
            }

        }
        , 500L);
    }

    @Override
    public void postVerifyCode(final RequestParams params) {
        // Logs entry, exit and elapsed milliseconds only when INFO is loggable for this tag. The
        // finally block logs the exit even if the superclass throws, and the exception still
        // propagates; otherwise the call passes straight through.
        if (Log.isLoggable("FinanceAccountDetailAct",Log.INFO)) {
            Log.i("FinanceAccountDetailAct", "Entering [void doGetYZMTask(RequestParams)]");
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.postVerifyCode(params);
            } finally {
                Log.i("FinanceAccountDetailAct", String.format("Exiting [void doGetYZMTask(RequestParams)], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.postVerifyCode(params);
        }
    }

    @Override
    public void onVerifyCodeSent(final BaseResponse baseResponse) {
        // Posting lets a network callback call this from a worker thread. The superclass handler
        // runs later on the UI thread, after this method has returned, with the response captured
        // through the final parameter.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FinanceAccountDetailActivity_.super.onVerifyCodeSent(baseResponse);
            }

        }
        );
    }

    @Override
    public void postBankInfo(final RequestParams params) {
        // Same timing wrapper as postVerifyCode, around the bank info submission.
        if (Log.isLoggable("FinanceAccountDetailAct",Log.INFO)) {
            Log.i("FinanceAccountDetailAct", "Entering [void doSubmitBankCardTask(RequestParams)]");
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.postBankInfo(params);
            } finally {
                Log.i("FinanceAccountDetailAct", String.format("Exiting [void doSubmitBankCardTask(RequestParams)], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.postBankInfo(params);
        }
    }

    @Override
    public void onBankInfoSaved(final BaseResponse baseResponse) {
        // Same main-thread hand-off as onVerifyCodeSent, so the caller returns before the
        // superclass handler runs.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                FinanceAccountDetailActivity_.super.onBankInfoSaved(baseResponse);
            }

        }
        );
    }

    @Override
    public void initClick(final View view) {
        // Same timing wrapper; the entry log also prints the clicked view.
        if (Log.isLoggable("FinanceAccountDetailAct",Log.INFO)) {
            Log.i("FinanceAccountDetailAct", String.format("Entering [void initClick(view = %s)]", view));
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("FinanceAccountDetailAct", String.format("Exiting [void initClick(View)], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initClick(view);
        }
    }

    @Override
    @Subscribe
    public void initEvent(final QGEvent qgEvent) {
        // The Subscribe annotation makes this override the event-bus receiver; each event passes
        // through the same timing wrapper to the superclass.
        if (Log.isLoggable("FinanceAccountDetailAct",Log.INFO)) {
            Log.i("FinanceAccountDetailAct", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("FinanceAccountDetailAct", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        // Timed like the other wrappers; reached from onViewChanged once the views are bound.
        if (Log.isLoggable("FinanceAccountDetailAct",Log.INFO)) {
            Log.i("FinanceAccountDetailAct", "Entering [void initView()]");
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("FinanceAccountDetailAct", String.format("Exiting [void initView()], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable("FinanceAccountDetailAct",Log.INFO)) {
            Log.i("FinanceAccountDetailAct", "Entering [void initData()]");
            long startTime = java.lang.System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("FinanceAccountDetailAct", String.format("Exiting [void initData()], duration in ms: %d", (java.lang.System.currentTimeMillis()-startTime)));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK version 5, a first, non-repeated back press is routed to onBackPressed; the
        // key still reaches the superclass in every case.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each click listener keeps the activity in this_ and only forwards the clicked view to
     * initClick; the five listener classes differ only in the view they are attached to.
     */
    private class AccountDetailClickListener
        implements View.OnClickListener
    {

        private FinanceAccountDetailActivity_ this_;

        private AccountDetailClickListener(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceAccountDetailClickListener1
        implements View.OnClickListener
    {

        private FinanceAccountDetailActivity_ this_;

        private FinanceAccountDetailClickListener1(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceAccountDetailClickListener2
        implements View.OnClickListener
    {

        private FinanceAccountDetailActivity_ this_;

        private FinanceAccountDetailClickListener2(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceAccountDetailClickListener3
        implements View.OnClickListener
    {

        private FinanceAccountDetailActivity_ this_;

        private FinanceAccountDetailClickListener3(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    private class FinanceAccountDetailClickListener4
        implements View.OnClickListener
    {

        private FinanceAccountDetailActivity_ this_;

        private FinanceAccountDetailClickListener4(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onClick(View view) {
            this_.initClick(view);
        }

    }

    /**
     * The text watchers act only in afterTextChanged, and the other two callbacks are empty. This
     * one hands the holder name text to onHolderNameChanged.
     */
    private class HolderNameTextWatcher
        implements TextWatcher
    {

        private FinanceAccountDetailActivity_ this_;

        private HolderNameTextWatcher(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            this_.onHolderNameChanged(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

    }

    /**
     * Hands the card number text to onCardNumberChanged after each edit.
     */
    private class CardNumberTextWatcher
        implements TextWatcher
    {

        private FinanceAccountDetailActivity_ this_;

        private CardNumberTextWatcher(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this_.onCardNumberChanged(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }

    /**
     * Calls updateSubmitButton with the verify code text after each edit.
     */
    private class VerifyCodeTextWatcher
        implements TextWatcher
    {

        private FinanceAccountDetailActivity_ this_;

        private VerifyCodeTextWatcher(FinanceAccountDetailActivity_ this_) {
            super();
            this.this_ = this_;
        }

        @Override
        public void afterTextChanged(Editable s) {
            this_.updateSubmitButton(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }

}
