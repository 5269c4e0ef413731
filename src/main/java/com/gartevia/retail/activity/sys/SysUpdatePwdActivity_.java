/*
 * Extends the change-password screen. It binds the four views, routes the submit button to
 * initClick, moves the @UiThread result method and the keyboard request onto the main looper, and
 * wraps the @Trace methods in timing logs. onCreate makes setContentView fire onViewChanged, which
 * binds the fields and then runs initView. The static helpers let code outside the class reach the
 * base-class bodies of the overridden methods.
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

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.app.base.BaseResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysUpdatePwdActivity_ extends SysUpdatePwdActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler; anything posted here runs on the UI thread, regardless of which thread
     * posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public SysUpdatePwdActivity_()
    {
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Calling onPasswordUpdated on this object would only post another task. These helpers give a
     * direct route to the base body instead, which clears the session and opens the login screen.
     */
    static void access$5600(SysUpdatePwdActivity_ activity_, BaseResponse response)
    {
        activity_.super$onPasswordUpdated(response);
    }

    static void access$5700(SysUpdatePwdActivity_ activity_)
    {
        activity_.super$showSoftInput();
    }

    @Override
    public void onPasswordUpdated(BaseResponse baseresponse)
    {
        // This is deferred to the main looper, because the base method shows a toast, starts an
        // activity and finishes this one.
        Handler handler = handler_;
        PwdSubmitUiTask pwdsubmituitask = new PwdSubmitUiTask(this, baseresponse);
        handler.post(pwdsubmituitask);
    }

    @Override
    public void showSoftInput()
    {
        Handler handler = handler_;
        PwdDismissTask pwddismisstask = new PwdDismissTask(this);
        // The task is posted with a 500 ms delay instead of being run at once.
        handler.postDelayed(pwddismisstask, 500L);
    }

    @Override
    public void initClick(View view)
    {
        // This is an INFO-level (4) check; when it fails, the call runs with no timing or logging.
        if(Log.isLoggable("SysUpdatePwdActivity", 4))
        {
            Log.i("SysUpdatePwdActivity", String.format("Entering [void initClick(v = %s)]", new Object[] {
                view
            }));
            long l1 = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                long l = System.currentTimeMillis();
                Log.i("SysUpdatePwdActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] {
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
        if(Log.isLoggable("SysUpdatePwdActivity", 4))
        {
            Log.i("SysUpdatePwdActivity", "Entering [void initView()]");
            long l1 = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long l = System.currentTimeMillis();
                Log.i("SysUpdatePwdActivity", String.format("Exiting [void initView()], duration in ms: %d", new Object[] {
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
        // The notifier swap, the listener registration and super.onCreate happen in this order,
        // and then the old notifier is restored. The later setContentView still notifies this
        // activity's own notifier.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
        setContentView(0x7f0300c8);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Only on SDKs below 5 is a first back press (key code 4) turned into onBackPressed here;
        // newer platforms dispatch it themselves.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void submitPassword(RequestParams params)
    {
        if(Log.isLoggable("SysUpdatePwdActivity", 4))
        {
            // The params hold the old and the new password, so they are not logged
            Log.i("SysUpdatePwdActivity", "Entering [void doSubmitPWDTask(params = ***)]");
            long l1 = System.currentTimeMillis();
            try {
                super.submitPassword(params);
            } finally {
                long l = System.currentTimeMillis();
                Log.i("SysUpdatePwdActivity", String.format("Exiting [void doSubmitPWDTask(RequestParams)], duration in ms: %d", new Object[] {
                    Long.valueOf(l - l1)
                }));
            }
        } else
        {
            super.submitPassword(params);
        }
    }

    @Override
    public void onViewChanged(HasViews hasviews)
    {
        // If the layout lacks submitButton, the field stays null and no listener is set, so no
        // click can reach initClick.
        confirmPasswordEdit = (EditText)hasviews.findViewById(0x7f08037c);
        submitButton = (Button)hasviews.findViewById(0x7f080137);
        newPasswordEdit = (EditText)hasviews.findViewById(0x7f08037b);
        oldPasswordEdit = (EditText)hasviews.findViewById(0x7f08037a);
        if(submitButton != null)
            submitButton.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view) {
                    initClick(view);
                }

            }
);
        // This runs last, so initView sees the views already bound.
        initView();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        // Each overload notifies after setting the content, so any way of setting the layout binds
        // the views.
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

    private void super$onPasswordUpdated(BaseResponse response)
    {
        super.onPasswordUpdated(response);
    }

    private void super$showSoftInput()
    {
        super.showSoftInput();
    }


}
