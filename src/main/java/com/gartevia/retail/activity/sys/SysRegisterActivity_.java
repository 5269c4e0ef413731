/*
 * Subclass of the registration activity that binds ten views and attaches four click listeners. It
 * posts handleRegisterResponse and a delayed showSoftInput to the main thread, and wraps
 * requestPhoneCode, submitRegister, initClick and initView with INFO-level timing logs. onCreate
 * registers the activity with its own notifier around the parent onCreate and then sets the
 * layout. Every setContentView overload fires the notifier, and onViewChanged binds the views
 * before calling initView. The private superX methods with their static callSuperX accessors let
 * other classes in the package run the parent versions of the two rerouted methods.
 */
package com.gartevia.retail.activity.sys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.entity.response.UserResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysRegisterActivity_
    extends SysRegisterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: it holds the registration from init_ and is fired after each
     * setContentView.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler that carries handleRegisterResponse and showSoftInput onto the UI
     * thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Must be called while onViewChangedNotifier_ is current (see onCreate); otherwise the
     * registration would land on a different notifier.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Static route to the parent handleRegisterResponse for other classes in the package. Calling
     * the public override would post the work again instead of running it.
     */
    static void callSuperHandleRegisterResponse(SysRegisterActivity_ activity, UserResponse userResponse, BaseResponse baseResponse) {
        activity.superHandleRegisterResponse(userResponse, baseResponse);
    }

    static void callSuperShowSoftInput(SysRegisterActivity_ activity) {
        activity.superShowSoftInput();
    }

    /**
     * When INFO logging is enabled for the tag, the call is timed and the entry, params and
     * duration are logged. The exit is logged in finally even if the parent throws; otherwise the
     * parent runs with no logging. submitRegister, initClick and initView use the same wrapper.
     */
    @Override
    public void requestPhoneCode(RequestParams params) {
        if (Log.isLoggable("SysRegisterActivity", Log.INFO)) {
            Log.i("SysRegisterActivity", String.format("Entering [void doGetCodeTask(params = %s)]", new Object[]{
                params
            }));
            long startTime_ = System.currentTimeMillis();
            try {
                super.requestPhoneCode(params);
            } finally {
                Log.i("SysRegisterActivity", String.format("Exiting [void doGetCodeTask(RequestParams)], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.requestPhoneCode(params);
        }
    }

    @Override
    public void handleRegisterResponse(UserResponse userResponse, BaseResponse baseResponse) {
        // Callers on any thread get the same result: the work is posted as a RegisterUserUiTask on
        // the main looper, because the parent shows toasts and starts an activity.
        handler_.post(new RegisterUserUiTask(this, userResponse, baseResponse));
    }

    @Override
    public void submitRegister(RequestParams params) {
        if (Log.isLoggable("SysRegisterActivity", Log.INFO)) {
            Log.i("SysRegisterActivity", String.format("Entering [void doSubmitUserRegisterTask(params = %s)]", new Object[]{
                params
            }));
            long startTime_ = System.currentTimeMillis();
            try {
                super.submitRegister(params);
            } finally {
                Log.i("SysRegisterActivity", String.format("Exiting [void doSubmitUserRegisterTask(RequestParams)], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.submitRegister(params);
        }
    }

    @Override
    public void initClick(View view) {
        if (Log.isLoggable("SysRegisterActivity", Log.INFO)) {
            Log.i("SysRegisterActivity", String.format("Entering [void initClick(view = %s)]", new Object[]{
                view
            }));
            long startTime_ = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("SysRegisterActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.initClick(view);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SysRegisterActivity", Log.INFO)) {
            Log.i("SysRegisterActivity", "Entering [void initView()]");
            long startTime_ = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("SysRegisterActivity", String.format("Exiting [void initView()], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier only around init_ and the parent onCreate, then
        // restores the previous one so outer code is unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the setContentView override below, which fires the notifier. That binds the
        // views and runs initView after the parent onCreate has finished.
        setContentView(2130903235);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so a first,
        // non-repeated press calls it here before the parent handles the event.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the layout lacks that id. Listeners below are attached only to
        // the views that were found.
        getCodeButton = ((Button) hasViews.findViewById(2131231577));
        submitButton = ((Button) hasViews.findViewById(2131231578));
        verifyCodeInput = ((EditText) hasViews.findViewById(2131230971));
        passwordInput = ((EditText) hasViews.findViewById(2131231574));
        phoneInput = ((EditText) hasViews.findViewById(2131231335));
        usernameInput = ((EditText) hasViews.findViewById(2131231573));
        confirmPasswordInput = ((EditText) hasViews.findViewById(2131231575));
        inviteCodeInput = ((EditText) hasViews.findViewById(2131231576));
        voiceCodeText = ((TextView) hasViews.findViewById(2131230973));
        agreementText = ((TextView) hasViews.findViewById(2131231580));
        if (getCodeButton!= null) {
            getCodeButton.setOnClickListener(new RegisterFirstClickListener(this));
        }
        if (submitButton!= null) {
            submitButton.setOnClickListener(new RegisterSecondClickListener(this));
        }
        if (agreementText!= null) {
            agreementText.setOnClickListener(new RegisterThirdClickListener(this));
        }
        if (voiceCodeText!= null) {
            voiceCodeText.setOnClickListener(new RegisterFourthClickListener(this));
        }
        // initView runs last, after every field and listener is in place, because it reads
        // getCodeButton and voiceCodeText when it resumes the countdown.
        initView();
    }

    /**
     * Each overload notifies after the parent sets the content, so the views exist when
     * onViewChanged looks them up. Setting content again rebinds the views and calls initView
     * again.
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

    @Override
    public void showSoftInput() {
        // Returns at once; the RegisterDismissTask runs on the main thread 500 ms later.
        handler_.postDelayed(new RegisterDismissTask(this), 500);
    }

    /**
     * Direct call into the parent, skipping the posting override above.
     */
    private void superHandleRegisterResponse(UserResponse userResponse, BaseResponse baseResponse) {
        super.handleRegisterResponse(userResponse, baseResponse);
    }

    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
