/*
 * Subclass of SysHomeActivity that binds the layout's views to the base fields, attaches click and
 * item-click listeners, and adds timing logs around the public entry points. onCreate installs
 * this instance's notifier, registers the activity as a view-change listener, calls the base
 * onCreate, restores the previous notifier and then sets the content view. Each setContentView
 * override calls the platform method and then notifies, which runs onViewChanged: it finds the
 * views, attaches the listeners and finally calls initView. The traced overrides log entry and
 * duration under the SysHomeActivity tag only when that tag is loggable at INFO; otherwise they
 * just call the base method.
 */
package com.gartevia.retail.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.views.GridViewForScrollView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SysHomeActivity_ extends SysHomeActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this instance; setContentView notifies through it, so onViewChanged fires
     * for this activity whichever notifier is globally current later.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper so posted runnables run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Registration goes to whichever notifier is current, so it must run while onCreate has
     * onViewChangedNotifier_ installed.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void submitSignIn() {
        // Timing happens only when INFO logging is enabled for the tag. The finally block logs the
        // duration even if the base method throws, and the exception still propagates; the
        // wrappers below follow the same pattern.
        if (Log.isLoggable("SysHomeActivity", Log.INFO)) {
            Log.i("SysHomeActivity", String.format("Entering [%s]", "void doSubmitQianDaoTask()"));
            long start_ = System.currentTimeMillis();
            try {
                super.submitSignIn();;
            } finally {
                Log.i("SysHomeActivity", String.format("Exiting [%s], duration in ms: %d", "void doSubmitQianDaoTask()", (System.currentTimeMillis() - start_)));
            }
        } else {
            super.submitSignIn();;
        }
    }

    @Override
    public void initClick(View v) {
        if (Log.isLoggable("SysHomeActivity", Log.INFO)) {
            // The entry line includes the clicked view's toString; the event and position wrappers
            // below likewise log their argument.
            Log.i("SysHomeActivity", String.format("Entering [%s]", ("void initClick(view = "+ v)+")"));
            long start_ = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("SysHomeActivity", String.format("Exiting [%s], duration in ms: %d", "void initClick(View)", (System.currentTimeMillis() - start_)));
            }
        } else {
            super.initClick(v);
        }
    }

    @Subscribe
    @Override
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("SysHomeActivity", Log.INFO)) {
            Log.i("SysHomeActivity", String.format("Entering [%s]", ("void initEvent(qgEvent = "+ qgEvent)+")"));
            long start_ = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("SysHomeActivity", String.format("Exiting [%s], duration in ms: %d", "void initEvent(QGEvent)", (System.currentTimeMillis() - start_)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initItemClick(int position) {
        if (Log.isLoggable("SysHomeActivity", Log.INFO)) {
            Log.i("SysHomeActivity", String.format("Entering [%s]", ("void initItemClick(position = "+ position)+")"));
            long start_ = System.currentTimeMillis();
            try {
                super.initItemClick(position);
            } finally {
                Log.i("SysHomeActivity", String.format("Exiting [%s], duration in ms: %d", "void initItemClick(int)", (System.currentTimeMillis() - start_)));
            }
        } else {
            super.initItemClick(position);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SysHomeActivity", Log.INFO)) {
            Log.i("SysHomeActivity", String.format("Entering [%s]", "void initView()"));
            long start_ = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("SysHomeActivity", String.format("Exiting [%s], duration in ms: %d", "void initView()", (System.currentTimeMillis() - start_)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier for init_ and the base onCreate, then puts the
        // previous one back so that notifier is unaffected.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout last means onViewChanged, and through it initView, runs after the
        // base onCreate has finished.
        setContentView(R.layout.activity_sys_home);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 the first back-key press (repeat count 0) is routed to
        // onBackPressed by hand; the key event is still passed to super afterwards.
        if (SdkVersionHelper.getSdkInt()< 5&&keyCode==KeyEvent.KEYCODE_BACK&&event.getRepeatCount()== 0) {onBackPressed();
        }return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any lookup may return null if the id is absent from the layout, which is why each view
        // is checked before a listener is attached.
        signButton = (ImageView) hasViews.findViewById(R.id.main_iv_sign);
        bannerLayout = (LinearLayout) hasViews.findViewById(R.id.main_iv_banner);
        menuGrid = (GridViewForScrollView) hasViews.findViewById(R.id.gridView);
        titleView = (TextView) hasViews.findViewById(R.id.section_label);
        badgeView = (TextView) hasViews.findViewById(R.id.tv_badge);
        adWebView = (WebView) hasViews.findViewById(R.id.wv_ad);
        emptyContainer = (RelativeLayout) hasViews.findViewById(R.id.rl_emptyContainer);
        joinUsButton = (ImageView) hasViews.findViewById(R.id.main_iv_joinus);
        // The five click targets are the same ids listed in initClick's @Click annotation, and
        // each gets its own listener object holding this activity.
        if (signButton!= null) {
            signButton.setOnClickListener(new SysHomeClickListener1(this));
        }
        if (joinUsButton!= null) {
            joinUsButton.setOnClickListener(new SysHomeClickListener2(this));
        }
        View view_scan_face_rl = hasViews.findViewById(R.id.scan_face_rl);
        if (view_scan_face_rl!= null) {
            view_scan_face_rl.setOnClickListener(new SysHomeClickListener3(this));
        }
        View view_scan_product_rl = hasViews.findViewById(R.id.scan_product_rl);
        if (view_scan_product_rl!= null) {
            view_scan_product_rl.setOnClickListener(new SysHomeClickListener4(this));
        }
        if (badgeView!= null) {
            badgeView.setOnClickListener(new SysHomeClickListener5(this));
        }
        if (menuGrid!= null) {
            // The base class names this grid's id in @ItemClick; its tap listener also holds this
            // activity.
            menuGrid.setOnItemClickListener(new SysHomeItemClickListener(this));
        }
        // initView is called last, after fields and listeners exist, and runs again on every later
        // setContentView because each override notifies.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the platform call makes the new views findable in onViewChanged.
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
        // Defers the soft-input request by 500 ms on the main thread, passing this activity to the
        // runnable.
        handler_.postDelayed(new SysHomeInitRunnable(this), 500);
    }

    // Runs the base implementation once the delayed runnable fires
    void callSuperShowSoftInput() {
        super.showSoftInput();
    }

}
