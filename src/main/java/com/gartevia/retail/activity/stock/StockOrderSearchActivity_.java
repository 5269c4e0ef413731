package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views, attaches the click, item and text listeners, and calls initView
 * once views exist. It also logs entry and exit time for the traced methods, and moves
 * showOrderList and showSoftInput onto the main thread.
 */
public final class StockOrderSearchActivity_ extends StockOrderSearchActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While super.onCreate runs, this activity's notifier is installed so that listener
        // registration lands on it. The previous notifier is put back right afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This must come after super.onCreate. Its notifyViewChanged call runs onViewChanged,
        // which binds every field and then calls initView.
        setContentView(R.layout.stock_activity_order_search);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null. That is why each listener below is
        // attached only after a null check.
        refreshLayout = (MySwipeRefreshLayout) hasViews.findViewById(R.id.refreshLayout);
        listView = (PullRefreshListView) hasViews.findViewById(R.id.listView);
        orderIdInput = (EditText) hasViews.findViewById(R.id.orderIdInput);
        searchButton = (TextView) hasViews.findViewById(R.id.searchButton);
        layout = (RelativeLayout) hasViews.findViewById(R.id.layout);
        if (searchButton != null) {
            searchButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    StockOrderSearchActivity_.this.initClick(view);
                }
            });
        }
        {
            View view = hasViews.findViewById(R.id.backButton);
            if (view != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StockOrderSearchActivity_.this.initClick(view);
                    }
                });
            }
        }
        if (listView != null) {
            listView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView parent, View view, int position, long id) {
                    // getItemAtPosition goes through the list's own adapter rather than the field.
                    // The cast item may be null, which onOrderItemClick ignores.
                    OrderListResponse$OrderList order = (OrderListResponse$OrderList) parent.getItemAtPosition(position);
                    StockOrderSearchActivity_.this.onOrderItemClick(order);
                }
            });
        }
        {
            TextView view = ((TextView) hasViews.findViewById(R.id.orderIdInput));
            if (view != null) {
                view.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        StockOrderSearchActivity_.this.onSearchTextChanged(s);
                    }
                });
            }
        }
        // Called last, so initView always sees bound fields and an attached adapter target.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant tells the notifier, so changing the content view binds the
        // fields again and calls initView again.
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling for platforms older than API level 5
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSearchTextChanged(Editable str) {
        // The tag is 23 characters long, the limit isLoggable enforces on older releases. Timing
        // is measured only when INFO logging is on for it.
        if (Log.isLoggable("StockOrderSearchActivit", Log.INFO)) {
            Log.i("StockOrderSearchActivit", String.format("Entering [void afterTextChanged(str = %s)]", str));
            long start = System.currentTimeMillis();
            try {
                super.onSearchTextChanged(str);
            } finally {
                Log.i("StockOrderSearchActivit",
                        String.format("Exiting [void afterTextChanged(Editable)], duration in ms: %d",
                        Long.valueOf(System.currentTimeMillis() - start)));
            }
        } else {
            super.onSearchTextChanged(str);
        }
    }

    @Override
    public void requestOrderList(RequestParams p) {
        if (Log.isLoggable("StockOrderSearchActivit", Log.INFO)) {
            Log.i("StockOrderSearchActivit", String.format("Entering [void doGetGoodsListTask(params = %s)]", p));
            long start = System.currentTimeMillis();
            try {
                super.requestOrderList(p);
            } finally {
                Log.i("StockOrderSearchActivit",
                        String.format("Exiting [void doGetGoodsListTask(RequestParams)], duration in ms: %d",
                        Long.valueOf(System.currentTimeMillis() - start)));
            }
        } else {
            super.requestOrderList(p);
        }
    }

    @Override
    public void onOrderItemClick(OrderListResponse$OrderList order) {
        if (Log.isLoggable("StockOrderSearchActivit", Log.INFO)) {
            Log.i("StockOrderSearchActivit", String.format("Entering [void initItemClick(order = %s)]", order));
            long start = System.currentTimeMillis();
            try {
                super.onOrderItemClick(order);
            } finally {
                Log.i("StockOrderSearchActivit",
                        String.format("Exiting [void initItemClick(OrderList)], duration in ms: %d",
                        Long.valueOf(System.currentTimeMillis() - start)));
            }
        } else {
            super.onOrderItemClick(order);
        }
    }

    @Override
    public void showOrderList(final OrderListResponse result) {
        // Posted rather than run directly, so the network handler can call this from a background
        // thread. The list is updated later, not before this returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                StockOrderSearchActivity_.super.showOrderList(result);
            }
        });
    }

    @Override
    public void initClick(View view) {
        if (Log.isLoggable("StockOrderSearchActivit", Log.INFO)) {
            Log.i("StockOrderSearchActivit", String.format("Entering [void initClick(view = %s)]", view));
            long start = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("StockOrderSearchActivit",
                        String.format("Exiting [void initClick(View)], duration in ms: %d",
                        Long.valueOf(System.currentTimeMillis() - start)));
            }
        } else {
            super.initClick(view);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockOrderSearchActivit", Log.INFO)) {
            Log.i("StockOrderSearchActivit", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("StockOrderSearchActivit",
                        String.format("Exiting [void initView()], duration in ms: %d",
                        Long.valueOf(System.currentTimeMillis() - start)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void showSoftInput() {
        // The keyboard is shown 500 ms later, giving the window time to gain focus first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StockOrderSearchActivity_.super.showSoftInput();
            }
        }, 500L);
    }

    // Lets the posted runnable reach the superclass implementation.
    static void superShowOrderList(StockOrderSearchActivity_ activity, OrderListResponse response) {
        activity.callSuperShowOrderList(response);
    }

    private void callSuperShowOrderList(OrderListResponse response) {
        super.showOrderList(response);
    }

}
