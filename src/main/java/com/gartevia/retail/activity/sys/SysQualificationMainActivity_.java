/*
 * Subclass of the qualification activity that binds its view pager and tab strip, logs timing
 * around initView and delays showSoftInput. onCreate registers the activity with its own notifier
 * around the parent onCreate, then sets the layout. Each setContentView overload fires the
 * notifier, whose onViewChanged looks up the two views and calls initView.
 */
package com.gartevia.retail.activity.sys;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.framework.sdk.ui.silding_tab.PagerSlidingTabStrip;
import com.gartevia.retail.views.ChildViewPager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysQualificationMainActivity_
    extends SysQualificationMainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    /**
     * Static route to the parent showSoftInput for other classes in the package, since the
     * override here only schedules work and superShowSoftInput is private.
     */
    static void callSuperShowSoftInput(SysQualificationMainActivity_ activity) {
        activity.superShowSoftInput();
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SysQualificationMainAct", Log.INFO)) {
            Log.i("SysQualificationMainAct", "Entering [void initView()]");
            long startTime_ = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("SysQualificationMainAct", String.format("Exiting [void initView()], duration in ms: %d", new Object[]{
                    Long.valueOf((System.currentTimeMillis() - startTime_))
                }));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the parent onCreate has finished and the previous notifier has
        // been restored, so view binding and initView happen here, through the setContentView
        // override.
        setContentView(2130903237);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed for the back key, so a first,
        // non-repeated back press calls it here. The event is still passed to the parent
        // afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Either lookup yields null if the layout lacks that id; initView runs in any case.
        viewPager = ((ChildViewPager) hasViews.findViewById(2131231423));
        tabStrip = ((PagerSlidingTabStrip) hasViews.findViewById(2131230767));
        initView();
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
    public void showSoftInput() {
        // Returns at once; the QualificationRunnable runs on the main thread 500 ms later.
        handler_.postDelayed(new QualificationRunnable(this), 500);
    }

    private void superShowSoftInput() {
        super.showSoftInput();
    }

}
