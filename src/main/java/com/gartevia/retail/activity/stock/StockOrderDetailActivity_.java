package com.gartevia.retail.activity.stock;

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
import com.gartevia.retail.app.base.BaseResponse;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.gartevia.retail.entity.response.StockOrderDetailResponse;
import com.gartevia.retail.views.ListViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that wires up the annotations of StockOrderDetailActivity. It binds views, loads
 * extras, moves UI-thread methods onto the main looper and wraps traced methods with timing logs.
 */
public final class StockOrderDetailActivity_
        extends StockOrderDetailActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted UI methods run on the UI thread whatever thread calls
     * them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Runs before super.onCreate, so the extras are in the fields before any view callback reads
     * them.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras(getIntent().getExtras());
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up only after a content view is set. An id missing from the layout
        // leaves its field null.
        userNameText = ((TextView) hasViews.findViewById(R.id.text_user_name));
        actionButton = ((Button) hasViews.findViewById(R.id.action_btn));
        goodsCostText = ((TextView) hasViews.findViewById(R.id.text_goods_cost));
        statusText = ((TextView) hasViews.findViewById(R.id.text_status));
        payableText = ((TextView) hasViews.findViewById(R.id.text_payable));
        productsLayout = ((LinearLayout) hasViews.findViewById(R.id.products_layout));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.root_layout));
        scrollView = ((RetailDetailScrollView) hasViews.findViewById(R.id.mScrollView));
        addressText = ((TextView) hasViews.findViewById(R.id.text_address));
        amountText = ((TextView) hasViews.findViewById(R.id.text_amount));
        shippingFeeText = ((TextView) hasViews.findViewById(R.id.text_shipping_fee));
        shopNameText = ((TextView) hasViews.findViewById(R.id.text_shop_name));
        phoneText = ((TextView) hasViews.findViewById(R.id.text_phone));
        goodsList = ((ListViewForScrollView) hasViews.findViewById(R.id.list_stock_detail_goods));
        orderIdText = ((TextView) hasViews.findViewById(R.id.text_order_id));
        // Skips the listener when the layout has no action_btn.
        if (actionButton != null) {
            actionButton.setOnClickListener(new OrderDetailClickListener(this));
        }
        // initView must run before initData, so the adapter and pay handler exist before the
        // detail request is sent.
        initView();
        initData();
    }

    @Override
    public void doGetOrderDetailTask(RequestParams params) {
        // The tag is cut to 23 characters, the longest that Log.isLoggable accepts on older
        // Android releases, and level 4 is Log.INFO. Logging and timing happen only when that
        // level is enabled for the tag.
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [void doGetOrderDetailTask(params = %s)]", new Object[]{params}));
            final long startTime_ = System.currentTimeMillis();
            try {
                super.doGetOrderDetailTask(params);
            } finally {
                // The finally block logs the exit and duration even when the call throws.
                Log.i("StockOrderDetailActivit", String.format("Exiting [void doGetOrderDetailTask(RequestParams)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.doGetOrderDetailTask(params);
        }
    }

    @Override
    public void onOrderActionResponse(final BaseResponse result) {
        // Always deferred through the handler, even on the main thread, so the body runs after the
        // current message.
        this.handler_.post(new Runnable() {
            public void run() {
                StockOrderDetailActivity_.super.onOrderActionResponse(result);
            }
        });
    }

    @Override
    public void onPaySubmitResponse(final PaySubmitOrderWFTResponse params) {
        this.handler_.post(new Runnable() {
            public void run() {
                StockOrderDetailActivity_.super.onPaySubmitResponse(params);
            }
        });
    }

    @Override
    public void onOrderDetailResponse(final StockOrderDetailResponse params) {
        this.handler_.post(new Runnable() {
            public void run() {
                StockOrderDetailActivity_.super.onOrderDetailResponse(params);
            }
        });
    }

    @Override
    public void doSubmitCancelOrderTask(RequestParams params) {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [void doSubmitCancelOrderTask(params = %s)]", new Object[]{params}));
            final long startTime_ = System.currentTimeMillis();
            try {
                super.doSubmitCancelOrderTask(params);
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void doSubmitCancelOrderTask(RequestParams)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.doSubmitCancelOrderTask(params);
        }
    }

    @Override
    public void doSubmitPayOfflineTask(RequestParams params) {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [void doSubmitPayOfflineTask(params = %s)]", new Object[]{params}));
            final long startTime_ = System.currentTimeMillis();
            try {
                super.doSubmitPayOfflineTask(params);
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void doSubmitPayOfflineTask(RequestParams)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.doSubmitPayOfflineTask(params);
        }
    }

    @Override
    public void doSubmitOrderGetPayTask(RequestParams params) {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [void doSubmitOrderGetPayTask(params = %s)]", new Object[]{params}));
            final long startTime_ = System.currentTimeMillis();
            try {
                super.doSubmitOrderGetPayTask(params);
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void doSubmitOrderGetPayTask(RequestParams)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.doSubmitOrderGetPayTask(params);
        }
    }


    @Override
    public void initClick(View v) {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [void initClick(v = %s)]", new Object[]{v}));
            final long startTime_ = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void initClick(View)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void initData() {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", "Entering [void initData()]");
            final long startTime_ = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void initData()], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.initData();
        }
    }

    @Subscribe
    @Override
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [void initEvent(qgEvent = %s)]", new Object[]{qgEvent}));
            final long startTime_ = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initMenuItem(MenuItem item) {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [void initMenuItem(item = %s)]", new Object[]{item}));
            final long startTime_ = System.currentTimeMillis();
            try {
                super.initMenuItem(item);
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void initMenuItem(MenuItem)], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.initMenuItem(item);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", "Entering [void initView()]");
            final long startTime_ = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [void initView()], duration in ms: %d", new Object[]{Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier for init_ and super.onCreate only, then puts the
        // previous notifier back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate. The setContentView override below triggers view binding,
        // initView and initData.
        setContentView(R.layout.stock_order_detail_activity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stock_order_detail_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, the back key (code 4) is routed to onBackPressed, and the event still
        // reaches super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The cancel item is consumed here and never reaches the superclass handler.
            case R.id.cancel:
                initMenuItem(item);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        if (Log.isLoggable("StockOrderDetailActivit", 4)) {
            Log.i("StockOrderDetailActivit", String.format("Entering [boolean onPrepareOptionsMenu(menu = %s)]", new Object[]{menu}));
            final long startTime_ = System.currentTimeMillis();
            // Stays null if super throws, so the exit log then shows null.
            Boolean result = null;
            try {
                result = super.onPrepareOptionsMenu(menu);
                return result;

            } finally {
                Log.i("StockOrderDetailActivit", String.format("Exiting [boolean onPrepareOptionsMenu(Menu) returning: %s], duration in ms: %d", new Object[]{result, Long.valueOf(System.currentTimeMillis() - startTime_)}));
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so views are rebound and onViewChanged runs again
        // each time a layout is set.
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void loadExtras(Bundle extras) {

        // With no extras, both fields keep their current values.
        if (extras == null)
            return;
        if (extras.containsKey("stockOrderId")) {
            this.stockOrderId = extras.getString("stockOrderId");
        }
        if (extras.containsKey("stockOrderStatus")) {
            // Read as a Serializable and cast, so a non-Integer value under this key throws
            // ClassCastException.
            this.stockOrderStatus = (Integer) extras.getSerializable("stockOrderStatus");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Only the extras are reloaded, and the order detail is not fetched again.
        loadExtras(getIntent().getExtras());
    }

    @Override
    public void showSoftInput() {
        // Shows the keyboard after a 500 ms delay.
        this.handler_.postDelayed(new Runnable() {
            public void run() {
                StockOrderDetailActivity_.super.showSoftInput();
            }
        }, 500L);
    }

    // Lets the posted runnable reach the superclass implementation.
    static void onOrderActionResponse(StockOrderDetailActivity_ activity, BaseResponse response) {
        activity.superOnOrderActionResponse(response);
    }

    private void superOnOrderActionResponse(BaseResponse response) {
        super.onOrderActionResponse(response);
    }

}
