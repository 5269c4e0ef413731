/*
 * Extends OrderDetailUserActivity with the wiring its annotations call for. It reads orderId and
 * orderStatus from the launching intent. Once the content view is set, it binds the detail
 * screen's views and then runs initView and initData. onCreate registers this activity on its own
 * OnViewChangedNotifier before calling super, so the later setContentView call reaches
 * onViewChanged. Network and click methods pass straight to the parent, wrapped in timed entry and
 * exit logging when the tag is loggable at INFO. bindOrderDetail and showSoftInput are deferred
 * onto the main thread through one shared Handler.
 */
package com.gartevia.retail.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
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
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailUserActivity_ extends OrderDetailUserActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered during onCreate. Every setContentView overload fires it, so
     * view lookups happen only after a layout exists.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread no matter which
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    private void loadIntentExtras() {
        // A missing key leaves its field at the current value, so a later pass through setIntent
        // overwrites only what the new intent carries. orderStatus is read as a Serializable and
        // cast to Integer; an int stored with putInt, as the order list does, comes back as a
        // boxed Integer.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("orderStatus")) {
                orderStatus = ((Integer) extras_.getSerializable("orderStatus"));
            }
            if (extras_.containsKey("orderId")) {
                orderId = extras_.getString("orderId");
            }
        }
    }

    /**
     * This must run while onViewChangedNotifier_ is the current notifier, which onCreate arranges.
     * Otherwise the registration lands on another notifier and onViewChanged never runs.
     */
    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadIntentExtras();
    }

    @Override
    public void requestOrderDetail(RequestParams params) {
        // Log.isLoggable is checked once per call, so the message formatting and timing cost
        // nothing when INFO logging is off for this tag.
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void doGetOrderDetailTask(params = %s)]", new Object[] {
                params
            }));
            long _startTime = System.currentTimeMillis();
            try {
                super.requestOrderDetail(params);
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void doGetOrderDetailTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.requestOrderDetail(params);
        }
    }

    @Override
    public void bindOrderDetail(final OrderDetailResponse response) {
        // The parent's binding is posted rather than called directly, so it runs on the UI thread
        // after the current message finishes. This lets a response that arrives on a background
        // thread update views. The method returns before any binding has happened.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                OrderDetailUserActivity_.super.bindOrderDetail(response);
            }
        });
    }

    @Override
    public void submitCancelOrder(RequestParams params) {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void doSubmitEditOrderStateTask(params = %s)]", new Object[] {
                params
            }));
            long _startTime = System.currentTimeMillis();
            try {
                super.submitCancelOrder(params);
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void doSubmitEditOrderStateTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.submitCancelOrder(params);
        }
    }

    @Override
    public void submitRefund(RequestParams params) {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void doSubmitOrderDrawBackTask(params = %s)]", new Object[] {
                params
            }));
            long _startTime = System.currentTimeMillis();
            try {
                super.submitRefund(params);
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void doSubmitOrderDrawBackTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.submitRefund(params);
        }
    }

    @Override
    public void initClick(View v) {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void initClick(v = %s)]", new Object[] {
                v
            }));
            long _startTime = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", "Entering [void initData()]");
            long _startTime = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void initData()], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", "Entering [void initView()]");
            long _startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in this activity's notifier and returns the previous one, so the
        // registration inside initInjection attaches here. The previous notifier is restored right
        // after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, which triggers onViewChanged. By the time initView and initData
        // run, the intent extras are already loaded and the view fields are bound.
        setContentView(R.layout.activity_orderdetail_user);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_product_choose, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK level 5 does a first, non-repeated back press get routed to onBackPressed
        // here. The key event is still passed to the parent in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean _return_ = false;
        int itemId_ = item.getItemId();
        // Both cancel items go to initMenuItem and are reported as consumed; any other item falls
        // through to the parent's handling.
        switch (itemId_) {
            case R.id.action_cancel_order:
            case R.id.action_cancel_refund:
                initMenuItem(item);
                _return_ = true;
                break;
            default:
                _return_ = super.onOptionsItemSelected(item);
                break;
        }
        return _return_;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean _return_ = false;
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [boolean onPrepareOptionsMenu(menu = %s)]", new Object[] {
                menu
            }));
            long _startTime = System.currentTimeMillis();
            // Stays null if the parent throws, so the exit log then prints null as the returned
            // value.
            Boolean _result_ = null;
            try {
                _result_ = super.onPrepareOptionsMenu(menu);
                _return_ = _result_;
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [boolean onPrepareOptionsMenu(Menu) returning: %s], duration in ms: %d", _result_, (System.currentTimeMillis()-_startTime)));
            }
        } else {
            _return_ = super.onPrepareOptionsMenu(menu);
        }
        return _return_;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks that id; only actionButton is checked for
        // null before use.
        couponText = ((TextView) hasViews.findViewById(R.id.close_reason));
        deliveryText = ((TextView) hasViews.findViewById(R.id.delivery_state));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.contentLayout));
        stateText = ((TextView) hasViews.findViewById(R.id.state_text));
        orderIdText = ((TextView) hasViews.findViewById(R.id.order_id));
        freightText = ((TextView) hasViews.findViewById(R.id.delivery_price_text));
        productList = ((ListViewForScrollView) hasViews.findViewById(R.id.goods_list));
        actionButton = ((Button) hasViews.findViewById(R.id.pay_button));
        productsLayout = ((LinearLayout) hasViews.findViewById(R.id.goods_layout));
        lotteryAmountText = ((TextView) hasViews.findViewById(R.id.lottery_amount_text));
        goodsCostText = ((TextView) hasViews.findViewById(R.id.goods_cost_text));
        totalAmountText = ((TextView) hasViews.findViewById(R.id.amount_text));
        remarkText = ((TextView) hasViews.findViewById(R.id.order_note));
        userNameText = ((TextView) hasViews.findViewById(R.id.user_name));
        phoneText = ((TextView) hasViews.findViewById(R.id.phone));
        addressText = ((TextView) hasViews.findViewById(R.id.address));
        payTimeText = ((TextView) hasViews.findViewById(R.id.order_time));
        scrollView = ((RetailDetailScrollView) hasViews.findViewById(R.id.scrollView));
        if (actionButton!= null) {
            actionButton.setOnClickListener(new OrderDetailUserClickListener(this));
        }
        // Views are initialised before data, so initData works on already-configured widgets. Both
        // run again after every setContentView call, because each overload notifies.
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means findViewById in onViewChanged sees the new
        // view hierarchy.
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so orderId and orderStatus follow the replacement intent rather than
        // the one the activity was created with.
        loadIntentExtras();
    }

    @Override
    public void showSoftInput() {
        // Runs the parent's showSoftInput 500 ms later on the main thread; this call itself
        // returns immediately.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                OrderDetailUserActivity_.super.showSoftInput();
            }
        }, 500);
    }

}
