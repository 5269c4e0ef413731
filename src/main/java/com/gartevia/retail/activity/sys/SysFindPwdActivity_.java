/*
 * Subclass of SysFindPwdActivity that binds usernameInput, phoneInput and sendCodeButton when the
 * layout is set, sends button clicks to initClick, then runs initView. requestFindPwd is wrapped
 * in optional INFO timing logs, and showSoftInput is delayed 500 ms on the main looper. On SDK
 * levels below 5, a first BACK press calls onBackPressed before the default key handling.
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
import com.gartevia.retail.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysFindPwdActivity_
  extends SysFindPwdActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate so this activity registers on its
        // own notifier; the earlier one is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This setContentView fires onViewChanged, which binds the views and calls initView.
        setContentView(R.layout.activity_find_pwd);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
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
        usernameInput = ((EditText) hasViews.findViewById(R.id.usernameInput));
        sendCodeButton = ((Button) hasViews.findViewById(R.id.sendCodeButton));
        // All three fields are bound before initView, which reads sendCodeButton's text and may
        // start a countdown on it.
        phoneInput = ((EditText) hasViews.findViewById(R.id.phoneInput));
        if (sendCodeButton!= null) {
            sendCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initClick(view);
                }
            }
            );
        }
        // initView and initClick are called directly here, without timing logs.
        initView();
    }

    @Override
    public void requestFindPwd(RequestParams params) {
        // Logging happens only when the tag is loggable at INFO. The finally line logs the
        // duration even if the call throws; for example, start 2000 and end 2005 logs 5 ms.
        if (Log.isLoggable("SysFindPwdActivity", Log.INFO)) {
            Log.i("SysFindPwdActivity", String.format("Entering [void doGetFindPwdTask(params = %s)]", params));
            long startTime = System.currentTimeMillis();
            try {
                super.requestFindPwd(params);
            } finally {
                long endTime = System.currentTimeMillis();
                Log.i("SysFindPwdActivity", String.format("Exiting [void doGetFindPwdTask(RequestParams)], duration in ms: %d", (-startTime + endTime)));
            }
        } else {
            super.requestFindPwd(params);
        }
    }

    @Override
    public void showSoftInput() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                SysFindPwdActivity_.super.showSoftInput();
            }
        }
        , 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            default:
                if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                return super.onKeyDown(keyCode, event);
        }
    }
}
