/*
 * Binds the coupon capture screen's views and routes some of its calls onto the main thread. While
 * the parent's onCreate runs, onCreate installs its own view notifier, then restores the previous
 * one and sets the layout. Each setContentView override fires that notifier, which calls
 * onViewChanged to look up the surface, viewfinder and torch views and then run initView.
 * fetchCoupon, initView and initClick wrap the parent's method with timed entry and exit logging,
 * while restartScanning, showSoftInput and onCouponLoaded post runnables to a main-looper handler.
 */
package com.gartevia.retail.activity.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.CouponResponse;
import com.zxing.view.ViewfinderView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayCouponCaptureActivity_
        extends PayCouponCaptureActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Notifier fired after every content change; it is the current notifier only while the
     * parent's onCreate runs.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted by restartScanning, showSoftInput and
     * onCouponLoaded run on the UI thread whichever thread calls them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping first means registerOnViewChangedListener attaches this activity to its own
        // notifier; the previous notifier is returned so it can be put back after the parent's
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored, but the setContentView override
        // fires this instance's own field, so onViewChanged still runs here.
        setContentView(R.layout.activity_pay_code_scan);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned even if findViewById returns null; only the torch listener is
        // guarded by a null check.
        surfaceView = (SurfaceView) hasViews.findViewById(R.id.sv_scan);
        viewfinderView = (ViewfinderView) hasViews.findViewById(R.id.vv_scan);
        torchImage = ((ImageView) hasViews.findViewById(R.id.iv_torcn));
        if (torchImage != null) {
            torchImage.setOnClickListener(new CouponCaptureClickListener(this));
        }
        // Called last so the parent's setup sees the bound views; it goes through the logging
        // override below.
        initView();
    }

    @Override
    public void fetchCoupon(RequestParams params) {
        // The tag is 23 characters, the length limit Log.isLoggable enforces on older Android
        // releases; when INFO is off, the parent runs with no logging.
        if (Log.isLoggable("PayCouponCaptureActivit", Log.INFO)) {
            Log.i("PayCouponCaptureActivit", String.format("Entering [void doGetCouponResponseTask(params = %s)]", params));
            long startTime = System.currentTimeMillis();
            try {
                // The finally block logs the exit and elapsed milliseconds even if the parent
                // throws; the exception still propagates.
                super.fetchCoupon(params);
            } finally {
                Log.i("PayCouponCaptureActivit", String.format("Exiting [void doGetCouponResponseTask(RequestParams)], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            super.fetchCoupon(params);
        }
    }

    public void restartScanning() {
        Runnable runnable = new CouponCaptureRefreshRunnable2(this);
        // The posted runnable runs about 2000 ms later on the main thread, and each call queues a
        // separate one.
        handler_.postDelayed(runnable, 2000L);
    }

    public void onCouponLoaded(final CouponResponse result) {
        // Posts at once instead of running inline, so a result from another thread is handed to
        // the main thread.
        handler_.post(new CouponResponseRunnable(this, result));
    }

    public void initView() {
        if (Log.isLoggable("PayCouponCaptureActivit", Log.INFO)) {
            Log.i("PayCouponCaptureActivit", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("PayCouponCaptureActivit", String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            super.initView();
        }
    }

    public void initClick(View v) {
        if (Log.isLoggable("PayCouponCaptureActivit", Log.INFO)) {
            Log.i("PayCouponCaptureActivit", String.format("Entering [void initClick(v = %s)]", v));
            long startTime = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("PayCouponCaptureActivit", String.format("Exiting [void initClick(View)], duration in ms: %d", System.currentTimeMillis() - startTime));
            }
        } else {
            super.initClick(v);
        }
    }

    public void showSoftInput() {
        Runnable runnable = new CouponCaptureRefreshRunnable(this);
        // Runs the posted runnable about 500 ms later on the main handler.
        handler_.postDelayed(runnable, 500L);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 does a first, non-repeated back press call onBackPressed
        // directly; the event is always passed on to the parent afterwards.
        if (((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK)) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Lets code in this package reach the parent's onCouponLoaded; calling the override above
     * instead would post again.
     */
    void superOnCouponLoaded(CouponResponse result) {
        super.onCouponLoaded(result);
    }

    /**
     * Same bridge for the parent's restartScanning, bypassing the delayed post in the override.
     */
    void superRestartScanning() {
        super.restartScanning();
    }

}
