/*
 * A subclass of PayCartActivity that binds its views and click listeners, routes its menu item,
 * moves some calls onto the main thread and wraps several methods in INFO logging. onCreate
 * registers this activity with a private OnViewChangedNotifier. Every setContentView then triggers
 * onViewChanged, which looks up the views and ends by calling initView. onOrderSubmitted,
 * onWftOrderSubmitted and dismissDialog post runnables to a main-looper Handler, and showSoftInput
 * posts one after 500 ms. The package-private super* methods expose the parent's versions of these
 * four methods.
 */
package com.gartevia.retail.activity.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.swipe_menu.SwipeMenuListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.PaySubmitOrderResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayCartActivity_ extends PayCartActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread, whichever
     * thread posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is made current only around the registration and super.onCreate,
        // then the previous notifier is restored.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerViewChangedListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so the fields are bound and initView runs before
        // onCreate returns.
        setContentView(R.layout.pay_cart);
    }

    @Override
    public boolean onCreateOptionsMenu(
            Menu menu) {
        // Inflates menu_cart, then lets the parent decide the return value.
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(
            int keyCode,
            KeyEvent event) {
        // On SDK levels below 5, a first back-key press (repeat count 0) is turned into
        // onBackPressed; the key still goes to the parent afterwards.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(
            MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            // Only the cart-clear item is handled here; every other id goes to the parent.
            case R.id.action_cart_clear:
                initMenuItem(item);
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    private void registerViewChangedListener(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void doSubmitOrderTask(final RequestParams params) {
        // Timing is logged only when the PayCartActivity tag is loggable at INFO. The finally
        // block logs the exit and the duration even if the call throws.
        if (Log.isLoggable("PayCartActivity", Log.INFO)) {
            Log.i("PayCartActivity", String.format("Entering [void doSubmitOrderTask(params = %s)]", params));
            long now = System.currentTimeMillis();
            try {
                super.doSubmitOrderTask(params);
            } finally {
                Log.i("PayCartActivity", String.format("Exiting [void doSubmitOrderTask(RequestParams)], duration in ms: %d", System.currentTimeMillis() - now));
            }
        } else {
            super.doSubmitOrderTask(params);
        }
    }

    @Override
    public void onOrderSubmitted(final PaySubmitOrderResponse response) {
        // Posting defers the parent's handling to the main thread, so this method returns before
        // the response is processed.
        mainHandler.post(new SubmitOrderTaskRunnable(this, response));
    }

    @Override
    public void onWftOrderSubmitted(final PaySubmitOrderWFTResponse response) {
        // As with onOrderSubmitted, the response is handled later on the main thread.
        mainHandler.post(new SubmitOrderWftTaskRunnable(this, response));
    }

    @Override
    public void doSubmitOrderToWFTTask(final RequestParams params) {
        if (Log.isLoggable("PayCartActivity", Log.INFO)) {
            Log.i("PayCartActivity", String.format("Entering [void doSubmitOrderToWFTTask(params = %s)]", params));
            long now = System.currentTimeMillis();
            try {
                super.doSubmitOrderToWFTTask(params);
            } finally {
                Log.i("PayCartActivity", String.format("Exiting [void doSubmitOrderToWFTTask(RequestParams)], duration in ms: %d", System.currentTimeMillis() - now));
            }
        } else {
            super.doSubmitOrderToWFTTask(params);
        }
    }

    @Override
    public void dismissDialog() {
        // Dismissal is deferred to the main thread as well, so HTTP callbacks may call this from
        // any thread.
        mainHandler.post(new PayCartRefreshRunnable2(this));
    }

    @Override
    public void initClick(final View view) {
        // Same INFO-level entry and exit logging as doSubmitOrderTask; otherwise it calls straight
        // through.
        if (Log.isLoggable("PayCartActivity", Log.INFO)) {
            Log.i("PayCartActivity", String.format("Entering [void initClick(view = %s)]", view));
            long now = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("PayCartActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", System.currentTimeMillis() - now));
            }
        } else {
            super.initClick(view);
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable("PayCartActivity", Log.INFO)) {
            Log.i("PayCartActivity", "Entering [void initData()]");
            long now = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("PayCartActivity", String.format("Exiting [void initData()], duration in ms: %d", System.currentTimeMillis() - now));
            }
        } else {
            super.initData();
        }
    }

    @Override
    @Subscribe
    public void initEvent(final QGEvent qgEvent) {
        if (Log.isLoggable("PayCartActivity", Log.INFO)) {
            Log.i("PayCartActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long now = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("PayCartActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", System.currentTimeMillis() - now));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("PayCartActivity", Log.INFO)) {
            Log.i("PayCartActivity", "Entering [void initView()]");
            long now = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("PayCartActivity", String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis() - now));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each field is looked up by id and is null if the current layout lacks that id.
        totalCostView = ((TextView) hasViews.findViewById(R.id.totalCostView));
        couponLayout = ((RelativeLayout) hasViews.findViewById(R.id.couponLayout));
        emptyCartHint = ((TextView) hasViews.findViewById(R.id.emptyCartHint));
        payAmountView = ((TextView) hasViews.findViewById(R.id.payAmountView));
        goodsScanButton = ((TextView) hasViews.findViewById(R.id.goodsScanButton));
        discountView = ((TextView) hasViews.findViewById(R.id.discountView));
        couponAmountView = ((TextView) hasViews.findViewById(R.id.couponAmountView));
        goodsListView = ((SwipeMenuListView) hasViews.findViewById(R.id.goodsListView));
        couponNoteView = ((TextView) hasViews.findViewById(R.id.couponNoteView));
        // Listeners are attached only to views that exist; checkoutButton and the two coupon
        // buttons are looked up here but not kept in fields.
        if (goodsScanButton != null) {
            goodsScanButton.setOnClickListener(new PayCartClickListener(this));
        }
        View view_checkoutButton = hasViews.findViewById(R.id.checkoutButton);
        if (view_checkoutButton != null) {
            view_checkoutButton.setOnClickListener(new PayCartClickListener2(this));
        }
        View view_coupon_query_button = hasViews.findViewById(R.id.coupon_query_button);
        if (view_coupon_query_button != null) {
            view_coupon_query_button.setOnClickListener(new PayCartClickListener3(this));
        }
        View view_clear_coupon_button = hasViews.findViewById(R.id.clear_coupon_button);
        if (view_clear_coupon_button != null) {
            view_clear_coupon_button.setOnClickListener(new PayCartClickListener4(this));
        }
        // initView runs only after every field above is bound, because it and initData write to
        // them.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies the listener, so onViewChanged rebinds the fields
        // and runs initView again.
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
        // Deferred by 500 ms on the main thread.
        mainHandler.postDelayed(new PayCartRefreshRunnable(this), 500);
    }

    /**
     * Package-private route to the parent's onOrderSubmitted that skips the posting override
     * above.
     */
    void superOnOrderSubmitted(PaySubmitOrderResponse response) {
        super.onOrderSubmitted(response);
    }

    void superOnWftOrderSubmitted(PaySubmitOrderWFTResponse response) {
        super.onWftOrderSubmitted(response);
    }

    void superDismissDialog() {
        super.dismissDialog();
    }

    void superShowSoftInput() {
        super.showSoftInput();
    }

}
