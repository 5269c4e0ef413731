/*
 * Activity subclass that binds the tab strip and pager, traces initView and initData, and delays
 * showSoftInput. onCreate registers this activity on its own OnViewChangedNotifier, runs the
 * superclass onCreate and then sets the main layout. Each setContentView overload fires the
 * notifier, so onViewChanged binds the views and runs initView and then initData.
 */
package com.gartevia.retail.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.R;
import com.gartevia.retail.views.ChildViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingRetailDetailMainActivity_
        extends SettingRetailDetailMainActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Handler on the main looper, so posted work runs on the UI thread whichever thread calls
     * showSoftInput.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; binding still happens because the
        // setContentView overrides notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_retail_detail_main);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are bound before initView runs, and initView runs before initData, so initData
        // works against views that initView has already set up.
        slidingTabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(R.id.sliding_tab));
        viewPager = ((ChildViewPager) hasViews.findViewById(R.id.view_pager));
        initView();
        initData();
    }

    @Override
    public void showSoftInput() {
        // Defers the superclass showSoftInput by 500 ms through ShowSoftInputRunnable; each call
        // posts another runnable, and none is cancelled here.
        handler_.postDelayed(new ShowSoftInputRunnable(this), 500);
    }

    // Lets ShowSoftInputRunnable reach the superclass implementation.
    static void invokeSuperShowSoftInput(SettingRetailDetailMainActivity_ activity) {
        activity.superShowSoftInput();
    }

    /**
     * A private instance method is needed because super.showSoftInput can only be called from
     * inside this class, not from the runnable.
     */
    private void superShowSoftInput() {
        super.showSoftInput();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The framework dispatches onBackPressed only from API level 5, so on older devices the
        // first back press (repeat count 0) calls it here; the event still passes to super.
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
    public void initData() {
        // Level 4 is Log.INFO; entry, exit and timing are logged only when that level is loggable
        // for the tag, and finally keeps the exit line even if super throws.
        if (Log.isLoggable("SettingRetailDetailMain", 4)) {
            Log.i("SettingRetailDetailMain", "Entering [void initData()]");
            long start = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingRetailDetailMain", String.format("Exiting [void initData()], duration in ms: %d", duration));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SettingRetailDetailMain", 4)) {
            Log.i("SettingRetailDetailMain", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long duration = System.currentTimeMillis() - start;
                Log.i("SettingRetailDetailMain", String.format("Exiting [void initView()], duration in ms: %d", duration));
            }
        } else {
            super.initView();
        }
    }

}
