/*
 * Subclass of OrderDetailRetailActivity that binds its views, reads intent extras and moves some
 * calls onto the main thread. Before super.onCreate it registers itself with a view-change
 * notifier and loads orderStatus and orderId, so the base class already sees them. Each
 * setContentView then fires onViewChanged, which looks up the views by id, hooks the pay button
 * and runs initView and initData. showOrderDetail, startWftPay and showSoftInput are reposted to
 * the main looper. The request, menu and click methods are wrapped with entry/exit logging and
 * timing that run only when INFO logging is enabled for the tag.
 */
package com.gartevia.retail.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.OrderDetailResponse;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailRetailActivity_ extends OrderDetailRetailActivity implements HasViews, OnViewChangedListener {

    /**
     * The tag is 23 characters long, the limit Log.isLoggable enforces on older Android releases.
     */
    private static final String TAG_ = "OrderDetailRetailActivi";

    /**
     * Collects the listeners registered during init_ and tells them when a content view is set,
     * which is what drives onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * calls the overriding methods.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this activity's notifier makes the registerOnViewChangedListener call in
        // init_ land on onViewChangedNotifier_. The previous notifier is restored once
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored; the setContentView override below then triggers
        // onViewChanged, so views are bound only once the layout exists.
        setContentView(R.layout.activity_retail_order_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are read before super.onCreate, so orderStatus and orderId are set by the time
        // the base class's onCreate runs.
        loadExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_retail_pay, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so replacing the layout rebinds all view fields
        // and reruns initView and initData.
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
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for an id missing from the layout. Only payButton is
        // null-checked; any other missing view leaves its field null.
        lotteryAmountText = ((TextView) hasViews.findViewById(R.id.tv_amount));
        amountText = ((TextView) hasViews.findViewById(R.id.tv_order_no));
        goodsList = ((ListViewForScrollView) hasViews.findViewById(R.id.lsv_products));
        scrollView = ((RetailDetailScrollView) hasViews.findViewById(R.id.root_scroll_view));
        contentLayout = ((RelativeLayout) hasViews.findViewById(R.id.rl_content));
        goodsCostText = ((TextView) hasViews.findViewById(R.id.tv_goods_amount));
        goodsLayout = ((LinearLayout) hasViews.findViewById(R.id.ll_goods));
        stateText = ((TextView) hasViews.findViewById(R.id.tv_order_state));
        payButton = ((Button) hasViews.findViewById(R.id.btn_pay));
        deliveryText = ((TextView) hasViews.findViewById(R.id.tv_delivery));
        orderIdText = ((TextView) hasViews.findViewById(R.id.tv_order_id));
        if (payButton != null) {
            payButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    OrderDetailRetailActivity_.this.initClick(view);
                }
            });
        }
        // Called only after every field is assigned, so the base class's initView and initData can
        // use the views.
        initView();
        initData();
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads the extras from the new intent; keys absent from it leave the previous
        // orderStatus or orderId in place.
        loadExtras();
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // A null extras bundle leaves both fields unchanged.
        if (extras_!= null) {
            if (extras_.containsKey("orderStatus")) {
                // Read with getSerializable and cast, so a stored value that is not an Integer
                // throws ClassCastException here.
                orderStatus = ((Integer) extras_.getSerializable("orderStatus"));
            }
            if (extras_.containsKey("orderId")) {
                orderId = extras_.getString("orderId");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel_order:
                initMenuItem(item);
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showOrderDetail(final OrderDetailResponse rsp) {
        // Always posts, even when already on the main thread, so the base display code runs on a
        // later pass of the UI loop.
        handler_.post(new Runnable() {

            @Override
            public void run() {
                OrderDetailRetailActivity_.super.showOrderDetail(rsp);
            }
        });
    }

    @Override
    public void showSoftInput() {
        // Defers the base call by 500 ms on the main thread; nothing cancels it if the activity
        // finishes first.
        handler_.postDelayed(new Runnable() {

            @Override
            public void run() {
                OrderDetailRetailActivity_.super.showSoftInput();
            }
        }, 500);
    }

    @Override
    public void startWftPay(final PaySubmitOrderWFTResponse rsp) {
        handler_.post(new Runnable() {

            @Override
            public void run() {
                OrderDetailRetailActivity_.super.startWftPay(rsp);
            }
        });
    }

    @Override
    public void requestOrderDetail(RequestParams tParams) {
        // isLoggable is checked on every call. When it is false, the super call runs directly with
        // no logging or timing.
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, String.format("Entering [void doGetOrderDetailTask(tParams = %s)]", new Object[] {
                tParams
            }));
            long logStartAt_ = System.currentTimeMillis();
            try {
                super.requestOrderDetail(tParams);
            } finally {
                Log.i(TAG_, String.format("Exiting [void doGetOrderDetailTask(RequestParams)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            super.requestOrderDetail(tParams);
        }
    }

    @Override
    public void requestPayOrder(RequestParams params) {
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, String.format("Entering [void doSubmitOrderToWFTTask(params = %s)]", new Object[] {
                params
            }));
            long logStartAt_ = System.currentTimeMillis();
            try {
                super.requestPayOrder(params);
            } finally {
                Log.i(TAG_, String.format("Exiting [void doSubmitOrderToWFTTask(RequestParams)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            super.requestPayOrder(params);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Stays null until the super call returns, so if that call throws, the exit log reports
        // "returning: null".
        Boolean returnValue = null;
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, String.format("Entering [boolean onPrepareOptionsMenu(menu = %s)]", new Object[] {
                menu
            }));
            long logStartAt_ = System.currentTimeMillis();
            try {
                returnValue = super.onPrepareOptionsMenu(menu);
                return returnValue;
            } finally {
                Log.i(TAG_, String.format("Exiting [boolean onPrepareOptionsMenu(Menu) returning: %s], duration in ms: %d", new Object[] {
                    returnValue, (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            return super.onPrepareOptionsMenu(menu);
        }
    }

    @Override
    public void requestCloseOrder(RequestParams params) {
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, String.format("Entering [void doSubmitCancelOrderTask(params = %s)]", new Object[] {
                params
            }));
            long logStartAt_ = System.currentTimeMillis();
            try {
                super.requestCloseOrder(params);
            } finally {
                Log.i(TAG_, String.format("Exiting [void doSubmitCancelOrderTask(RequestParams)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            super.requestCloseOrder(params);
        }
    }

    @Override
    public void initClick(View v) {
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, String.format("Entering [void initClick(v = %s)]", new Object[] {
                v
            }));
            long logStartAt_ = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i(TAG_, String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void initMenuItem(MenuItem item) {
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, String.format("Entering [void initMenuItem(item = %s)]", new Object[] {
                item
            }));
            long logStartAt_ = System.currentTimeMillis();
            try {
                super.initMenuItem(item);
            } finally {
                Log.i(TAG_, String.format("Exiting [void initMenuItem(MenuItem)], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            super.initMenuItem(item);
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, "Entering [void initData()]");
            long logStartAt_ = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i(TAG_, String.format("Exiting [void initData()], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable(TAG_, Log.INFO)) {
            Log.i(TAG_, "Entering [void initView()]");
            long logStartAt_ = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i(TAG_, String.format("Exiting [void initView()], duration in ms: %d", new Object[] {
                    (System.currentTimeMillis()-logStartAt_)
                }));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the platform did not route the back key to onBackPressed, so it is called
        // here on the first press only (repeat count 0). super.onKeyDown still runs afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
