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

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    private void loadIntentExtras() {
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

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadIntentExtras();
    }

    @Override
    public void doGetOrderDetailTask2(RequestParams params) {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void doGetOrderDetailTask(params = %s)]", new Object[] {
                params
            }));
            long _startTime = System.currentTimeMillis();
            try {
                super.doGetOrderDetailTask2(params);
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void doGetOrderDetailTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.doGetOrderDetailTask2(params);
        }
    }

    @Override
    public void onGetOrderDetail(final OrderDetailResponse response) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                OrderDetailUserActivity_.super.onGetOrderDetail(response);
            }
        });
    }

    @Override
    public void doSubmitEditOrderStateTask2(RequestParams params) {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void doSubmitEditOrderStateTask(params = %s)]", new Object[] {
                params
            }));
            long _startTime = System.currentTimeMillis();
            try {
                super.doSubmitEditOrderStateTask2(params);
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void doSubmitEditOrderStateTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.doSubmitEditOrderStateTask2(params);
        }
    }

    @Override
    public void doSubmitOrderDrawBackTask2(RequestParams params) {
        if (Log.isLoggable("OrderDetailUserActivity", Log.INFO)) {
            Log.i("OrderDetailUserActivity", String.format("Entering [void doSubmitOrderDrawBackTask(params = %s)]", new Object[] {
                params
            }));
            long _startTime = System.currentTimeMillis();
            try {
                super.doSubmitOrderDrawBackTask2(params);
            } finally {
                Log.i("OrderDetailUserActivity", String.format("Exiting [void doSubmitOrderDrawBackTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis()-_startTime)));
            }
        } else {
            super.doSubmitOrderDrawBackTask2(params);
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
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_orderdetail_user);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_product_choose, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
        switch (itemId_) {
            case R.id.menu_gotoCart:
            case R.id.menu_gotoMain:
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
        closeReasonText = ((TextView) hasViews.findViewById(R.id.close_reason));
        deliveryStateText = ((TextView) hasViews.findViewById(R.id.delivery_state));
        contentLayout = ((RelativeLayout) hasViews.findViewById(R.id.contentLayout));
        stateText = ((TextView) hasViews.findViewById(R.id.state_text));
        orderIdText = ((TextView) hasViews.findViewById(R.id.order_id));
        deliveryText = ((TextView) hasViews.findViewById(R.id.delivery_price_text));
        goodsList = ((ListViewForScrollView) hasViews.findViewById(R.id.goods_list));
        payButton = ((Button) hasViews.findViewById(R.id.pay_button));
        goodsLayout = ((LinearLayout) hasViews.findViewById(R.id.goods_layout));
        lotteryAmountText = ((TextView) hasViews.findViewById(R.id.lottery_amount_text));
        goodsCostText = ((TextView) hasViews.findViewById(R.id.goods_cost_text));
        totalText = ((TextView) hasViews.findViewById(R.id.amount_text));
        orderNoteText = ((TextView) hasViews.findViewById(R.id.order_note));
        amountText = ((TextView) hasViews.findViewById(R.id.amount));
        payTypeText = ((TextView) hasViews.findViewById(R.id.pay_type));
        orderIdLabel = ((TextView) hasViews.findViewById(R.id.orderId));
        orderTimeText = ((TextView) hasViews.findViewById(R.id.order_time));
        scrollView = ((RetailDetailScrollView) hasViews.findViewById(R.id.scrollView));
        if (payButton!= null) {
            payButton.setOnClickListener(new OrderDetailUserClickListener(this));
        }
        initView();
        initData();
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
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadIntentExtras();
    }

    @Override
    public void showSoftInput() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                OrderDetailUserActivity_.super.showSoftInput();
            }
        }, 500);
    }

}
