/*
 * Activity subclass that sets the security layout, wires both password buttons to initClick,
 * traces initClick and initView, and delays showSoftInput. onCreate registers this activity on its
 * own OnViewChangedNotifier and then sets the layout. Each setContentView overload fires the
 * notifier, which makes onViewChanged attach the listeners and then call initView.
 */
package com.gartevia.retail.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.gartevia.retail.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingSecurityActivity_
        extends SettingSecurityActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Main-looper handler, so the delayed showSoftInput runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    // Lets the posted runnable reach the superclass implementation
    static void runSecurityTask(SettingSecurityActivity_ activity) {
        activity.superShowSoftInput();
    }

    /**
     * A private bridge to super.showSoftInput, reachable from the static runSecurityTask.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes onViewChangedNotifier_ current so init_ registers this activity on
        // it; the previous notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore, yet binding still happens because each setContentView override
        // notifies onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_setting_security);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Both buttons share initClick, which dispatches by view id; a button missing from the layout
     * is skipped.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_btn_pwd_update_entry = hasViews.findViewById(R.id.btn_pwd_update_entry);
        if (view_btn_pwd_update_entry != null) {
            view_btn_pwd_update_entry.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingSecurityActivity_.this.initClick(view);
                }

            }
            );
        }
        View view_btn_pwd_payment_entry = hasViews.findViewById(R.id.btn_pwd_payment_entry);
        if (view_btn_pwd_payment_entry != null) {
            view_btn_pwd_payment_entry.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    SettingSecurityActivity_.this.initClick(view);
                }

            }
            );
        }
        // initView runs after the listeners are attached.
        initView();
    }

    @Override
    public void showSoftInput() {
        // Posted with a 500 ms delay; the qualified super call reaches the superclass version, so
        // the runnable does not land back in this override and post again.
        handler_.postDelayed(new Runnable() {


            public void run() {
                SettingSecurityActivity_.super.showSoftInput();
            }

        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The framework dispatches onBackPressed only from API level 5, so older devices call it
        // here on the first back press; super still receives the event.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getRepeatCount() == 0) {
                    onBackPressed();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initClick(View v) {
        // Level 4 is Log.INFO; timing is logged only when enabled for the tag, and finally keeps
        // the exit line even if super throws.
        if (Log.isLoggable("SettingSecurityActivity", 4)) {
            Log.i("SettingSecurityActivity", String.format("Entering [void initClick(v = %s)]", v));
            long start = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingSecurityActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", duration));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SettingSecurityActivity", 4)) {
            Log.i("SettingSecurityActivity", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingSecurityActivity", String.format("Exiting [void initView()], duration in ms: %d", duration));
            }
        } else {
            super.initView();
        }
    }

}
