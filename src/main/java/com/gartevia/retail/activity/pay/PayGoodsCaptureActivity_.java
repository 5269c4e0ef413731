/*
 * Subclass of PayGoodsCaptureActivity that binds the layout's views, wires the click listeners and
 * adds logging and threading around the parent's methods. onCreate installs its own view-change
 * notifier while registering itself; setContentView then fires onViewChanged, which looks up each
 * view, sets the torch and cart listeners and only then runs initViews2. doGetGoodsCaptureUI,
 * hideResultAndResume and showSoftInput are posted to a main-looper Handler, the last two after
 * fixed delays, while the other wrapped methods run on the caller's thread inside timed INFO logs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.GoodsCaptureResponse;
import com.zxing.view.ViewfinderView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayGoodsCaptureActivity_
        extends PayGoodsCaptureActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; setContentView uses it to tell onViewChanged that views can
     * be looked up.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them, including HTTP callbacks.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes init_ register this activity on onViewChangedNotifier_; the
        // previous notifier is restored after super.onCreate so later registrations go back to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate, so view binding and initViews2 happen only once this layout
        // is set.
        setContentView(2130903154);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each setContentView variant notifies after calling super, so findViewById in
        // onViewChanged sees the new views.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not call onBackPressed itself, so a first,
        // non-repeated Back press is routed there; the event is still passed to super afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        torchButton = ((ImageView) hasViews.findViewById(R.id.torchButton));
        resultLayout = ((RelativeLayout) hasViews.findViewById(R.id.resultLayout));
        cartButton = ((ImageView) hasViews.findViewById(R.id.cartButton));
        surfaceView = ((SurfaceView) hasViews.findViewById(R.id.surfaceView));
        goodsImage = ((ImageView) hasViews.findViewById(R.id.goodsImage));
        viewfinderView = ((ViewfinderView) hasViews.findViewById(R.id.viewfinderView));
        goodsNameView = ((TextView) hasViews.findViewById(R.id.goodsNameView));
        goodsPriceView = ((TextView) hasViews.findViewById(R.id.goodsPriceView));
        // The null checks keep a layout without one of these buttons from throwing.
        if (torchButton != null) {
            torchButton.setOnClickListener(new GoodsCaptureTorchClickListener(this));
        }
        if (cartButton != null) {
            cartButton.setOnClickListener(new GoodsCaptureCartClickListener(this));
        }
        // initViews2 runs last because it uses surfaceView, viewfinderView and cartButton, which
        // must already be bound.
        initViews2();
    }

    @Override
    public void initViews2() {
        // The INFO check only decides whether timing logs surround the call; the parent method
        // runs either way.
        if (Log.isLoggable("PayGoodsCaptureActivity", Log.INFO)) {
            Log.i("PayGoodsCaptureActivity", "Entering [void initViews()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initViews2();
            } finally {
                Log.i("PayGoodsCaptureActivity", String.format("Exiting [void initViews()], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.initViews2();
        }
    }

    @Override
    public void doGetGoodsCaptureTask2(final RequestParams params) {
        if (Log.isLoggable("PayGoodsCaptureActivity", Log.INFO)) {
            Log.i("PayGoodsCaptureActivity", String.format("Entering [void doGetGoodsCaptureTask(params = %s)]", params));
            long startTime = System.currentTimeMillis();
            try {
                super.doGetGoodsCaptureTask2(params);
            } finally {
                Log.i("PayGoodsCaptureActivity", String.format("Exiting [void doGetGoodsCaptureTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.doGetGoodsCaptureTask2(params);
        }
    }

    @Override
    public void doGetGoodsCaptureUI(final GoodsCaptureResponse response) {
        // Posting moves the UI update to the main thread; because onFinish posts the hide with a
        // 2000 ms delay after this, the panel is shown before it is hidden.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                if (Log.isLoggable("PayGoodsCaptureActivity", Log.INFO)) {
                    Log.i("PayGoodsCaptureActivity", String.format("Entering [void doGetGoodsCaptureUI(response = %s)]", response));
                    long startTime = System.currentTimeMillis();
                    try {
                        PayGoodsCaptureActivity_.super.doGetGoodsCaptureUI(response);
                    } finally {
                        Log.i("PayGoodsCaptureActivity", String.format("Exiting [void doGetGoodsCaptureUI(GoodsCaptureResponse)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
                    }
                } else {
                    PayGoodsCaptureActivity_.super.doGetGoodsCaptureUI(response);
                }
            }
        });
    }

    @Override
    public void hideResultAndResume() {
        // The parent body runs on the main thread once 2000 ms have passed.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                PayGoodsCaptureActivity_.super.hideResultAndResume();
            }
        }, 2000);
    }

    @Override
    public void initClick(final View v) {
        if (Log.isLoggable("PayGoodsCaptureActivity", Log.INFO)) {
            // The clicked view is logged through its toString before the parent handles it.
            Log.i("PayGoodsCaptureActivity", String.format("Entering [void initClick(v = %s)]", v));
            long startTime = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("PayGoodsCaptureActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis() - startTime)));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void showSoftInput() {
        // The parent's showSoftInput runs on the main thread 500 ms after this call.
        handler_.postDelayed(new Runnable() {


            @Override
            public void run() {
                PayGoodsCaptureActivity_.super.showSoftInput();
            }
        }, 500);
    }
}
