/*
 * Extends the payment-password screen. It binds the views, wires the click listeners, moves the
 * @UiThread callbacks and the keyboard request onto the main looper, and wraps the @Trace methods
 * in timing logs. onCreate installs its own OnViewChangedNotifier, so that setContentView fires
 * onViewChanged. onViewChanged looks up the views and then calls initView, so every field is bound
 * before the setup code reads it. The static helpers let code outside the class run the base-class
 * bodies of the overridden methods.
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

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysUpdatePaymentPwdActivity_ extends SysUpdatePaymentPwdActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives this activity as its listener during onCreate, while it is the current notifier;
     * notifyViewChanged on it drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public SysUpdatePaymentPwdActivity_()
    {
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * These helpers give outside code a route to the base-class bodies; calling the overrides on
     * this object would only post another task.
     */
    static void access$5600(SysUpdatePaymentPwdActivity_ activity_, BaseResponse response)
    {
        activity_.super$onPaymentPasswordSubmitted(response);
    }

    static void access$5700(SysUpdatePaymentPwdActivity_ activity_)
    {
        activity_.super$showSoftInput();
    }

    static void access$5900(SysUpdatePaymentPwdActivity_ activity_, BaseResponse response)
    {
        activity_.super$onCodeSent(response);
    }

    @Override
    public void sendVerifyCode(RequestParams params)
    {
        // Level 4 is Log.INFO, and the tag is cut to fit the 23-character limit that
        // Log.isLoggable checks. When INFO is off, the call runs with no timing or logging.
        if(Log.isLoggable("SysUpdatePaymentPwdActi", 4))
        {
            Log.i("SysUpdatePaymentPwdActi", String.format("Entering [void doGetYZMTask(params = %s)]", new Object[] {
                params
            }));
            long l1 = System.currentTimeMillis();
            // The finally block writes the exit line and the duration even when starting the
            // request throws.
            try {
                super.sendVerifyCode(params);
            } finally {
                long l = System.currentTimeMillis();
                Log.i("SysUpdatePaymentPwdActi", String.format("Exiting [void doGetYZMTask(RequestParams)], duration in ms: %d", new Object[] {
                    Long.valueOf(l - l1)
                }));
            }
        } else
        {
            super.sendVerifyCode(params);
        }
    }

    @Override
    public void onCodeSent(BaseResponse baseresponse)
    {
        // The work is deferred: a task built from this activity and the response is posted to the
        // main looper, and this method returns at once.
        Handler handler = handler_;
        PaymentPwdCodeUiTask paymentpwdcodeuitask = new PaymentPwdCodeUiTask(this, baseresponse);
        handler.post(paymentpwdcodeuitask);
    }

    @Override
    public void submitPaymentPassword(RequestParams params)
    {
        if(Log.isLoggable("SysUpdatePaymentPwdActi", 4))
        {
            // The params hold the payment password and the verification code, so they are not logged
            Log.i("SysUpdatePaymentPwdActi", "Entering [void doSubmitPaymentPWDTask(params = ***)]");
            long l1 = System.currentTimeMillis();
            try {
                super.submitPaymentPassword(params);
            } finally {
                long l = System.currentTimeMillis();
                Log.i("SysUpdatePaymentPwdActi", String.format("Exiting [void doSubmitPaymentPWDTask(RequestParams)], duration in ms: %d", new Object[] {
                    Long.valueOf(l - l1)
                }));
            }
        } else
        {
            super.submitPaymentPassword(params);
        }
    }

    @Override
    public void onPaymentPasswordSubmitted(BaseResponse baseresponse)
    {
        // This is deferred the same way as onCodeSent, so a caller on a worker thread never
        // touches views through this override.
        Handler handler = handler_;
        PaymentPwdSubmitUiTask paymentpwdsubmituitask = new PaymentPwdSubmitUiTask(this, baseresponse);
        handler.post(paymentpwdsubmituitask);
    }

    @Override
    public void initClick(View view)
    {
        if(Log.isLoggable("SysUpdatePaymentPwdActi", 4))
        {
            Log.i("SysUpdatePaymentPwdActi", String.format("Entering [void initClick(view = %s)]", new Object[] {
                view
            }));
            long l1 = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                long l = System.currentTimeMillis();
                Log.i("SysUpdatePaymentPwdActi", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] {
                    Long.valueOf(l - l1)
                }));
            }
        } else
        {
            super.initClick(view);
        }
    }

    @Override
    public void initView()
    {
        if(Log.isLoggable("SysUpdatePaymentPwdActi", 4))
        {
            Log.i("SysUpdatePaymentPwdActi", "Entering [void initView()]");
            long l1 = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long l = System.currentTimeMillis();
                Log.i("SysUpdatePaymentPwdActi", String.format("Exiting [void initView()], duration in ms: %d", new Object[] {
                    Long.valueOf(l - l1)
                }));
            }
        } else
        {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // The order matters. The notifier is swapped in before init_, so that the registration
        // lands on this activity's notifier. The previous notifier is restored after
        // super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        // Setting the layout goes through the overridden setContentView, which notifies, and so
        // leads to onViewChanged, view binding and initView.
        setContentView(0x7f0300c7);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KEYCODE_BACK, and the platform dispatches onBackPressed itself only from
        // API 5. On older SDKs the first, non-repeated press calls it here, and the super result
        // is still returned.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // Views are looked up by resource id; a view missing from the layout stays null and simply
        // gets no listener.
        passwordEdit = (EditText)hasviews.findViewById(0x7f080375);
        codeHintView = (TextView)hasviews.findViewById(0x7f0800fd);
        confirmPasswordEdit = (EditText)hasviews.findViewById(0x7f080376);
        sendCodeButton = (Button)hasviews.findViewById(0x7f0800fc);
        codeEdit = (EditText)hasviews.findViewById(0x7f0800fb);
        submitButton = (Button)hasviews.findViewById(0x7f0800fe);
        // All three clickable views route to initClick, which picks the action by the view's id;
        // an id it does not list does nothing beyond closing the keyboard.
        if(sendCodeButton != null)
            sendCodeButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                    initClick(view);
                }

            }
);
        if(submitButton != null)
            submitButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                    initClick(view);
                }

            }
);
        if(codeHintView != null)
            codeHintView.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                    initClick(view);
                }

            }
);
        // initView runs only after the fields above are set, because its countdown restore reads
        // sendCodeButton and codeHintView.
        initView();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Every setContentView overload notifies after setting the content, so any way of setting
        // the layout leads to view binding.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void showSoftInput()
    {
        // Nothing runs now; a task built from this activity is posted to run 500 ms later on the
        // main looper.
        Handler handler = handler_;
        PaymentPwdDismissTask paymentpwddismisstask = new PaymentPwdDismissTask(this);
        handler.postDelayed(paymentpwddismisstask, 500L);
    }

    /**
     * These private bodies call the superclass implementation; outside code reaches them only
     * through the static helpers above.
     */
    private void super$onPaymentPasswordSubmitted(BaseResponse response)
    {
        super.onPaymentPasswordSubmitted(response);
    }

    private void super$showSoftInput()
    {
        super.showSoftInput();
    }

    private void super$onCodeSent(BaseResponse response)
    {
        super.onCodeSent(response);
    }


}
