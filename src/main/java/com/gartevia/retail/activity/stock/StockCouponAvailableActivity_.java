/*
 * Extends StockCouponAvailableActivity to bind its views by id after setContentView, inflate the
 * choose_done menu and route item1 to initMenuItem. It also runs showCoupons on the main thread
 * and logs the entry, exit and duration of loadCoupons and initData when the tag allows INFO.
 * onCreate swaps in its own view-change notifier so that init_ registers this activity. Setting
 * the layout then triggers onViewChanged, which finds the views, wires list taps and calls
 * initData before initView.
 */
package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.StockCouponListResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCouponAvailableActivity_
    extends StockCouponAvailableActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The handler uses the main looper, so work posted here always runs on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public StockCouponAvailableActivity_() {
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void loadCoupons(RequestParams params) {
        // When INFO is enabled the call is timed and the exit line is written in finally, so even
        // a call that throws reports its duration; otherwise the parent is called directly.
        boolean loggerLevelDebugEnabled_ = Log.isLoggable("StockCouponAvailableAct", Log.INFO);
        if (loggerLevelDebugEnabled_) {
            Log.i("StockCouponAvailableAct", String.format("Entering [void doGetCouponListTask(params = %s)]", params));
            long timeStart_ = System.currentTimeMillis();
            try {
                super.loadCoupons(params);
            } finally {
                long timeFinal_ = System.currentTimeMillis();
                Log.i("StockCouponAvailableAct", String.format("Exiting [void doGetCouponListTask(RequestParams)], duration in ms: %d", (timeFinal_-timeStart_)));
            }
        } else {
            super.loadCoupons(params);
        }
    }

    @Override
    public void showCoupons(final StockCouponListResponse result) {
        // The work is queued on the main thread, so the list and its adapter are touched only from
        // the UI thread and only after the current main-loop task has finished.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StockCouponAvailableActivity_.super.showCoupons(result);
            }
        });
    }

    @Override
    public void initData() {
        boolean loggerLevelDebugEnabled_ = Log.isLoggable("StockCouponAvailableAct", Log.INFO);
        if (loggerLevelDebugEnabled_) {
            Log.i("StockCouponAvailableAct", "Entering [void initData()]");
            long timeStart_ = System.currentTimeMillis();
            try {
                super.initData();
            } finally {
                long timeFinal_ = System.currentTimeMillis();
                Log.i("StockCouponAvailableAct", String.format("Exiting [void initData()], duration in ms: %d", (timeFinal_-timeStart_)));
            }
        } else {
            super.initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap surrounds init_ so this activity registers with
        // onViewChangedNotifier_, and the previous notifier is restored once the parent's onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call causes onViewChanged, so nothing that depends on the views runs before it.
        setContentView(R.layout.activity_stock_coupon_available_list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates choose_done into the given menu, then lets the parent add to it and decide the
        // return value.
        getMenuInflater().inflate(R.menu.choose_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below platform level 5 a first back press calls onBackPressed by hand, and the key still
        // reaches the parent.
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue;
        switch (item.getItemId()) {
            // Only item1 is handled here, and it is reported as consumed; every other id falls
            // through to the parent.
            case R.id.item1 :
                initMenuItem(item);
                returnValue = true;
                break;
            default:
                returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeRefreshLayout));
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.listView));
        layout = ((RelativeLayout) hasViews.findViewById(R.id.layout));
        if (listView != null) {
            // List taps go to a listener bound to this activity; this step is skipped when the
            // layout has no listView.
            listView.setOnItemClickListener(new StockCouponAvailableItemClickListener(this));
        }
        // initData runs before initView, so loadCoupons starts before the adapter exists. Because
        // showCoupons is always posted to the main handler, it cannot run until this method has
        // returned, and by then initView has built the adapter.
        initData();
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Listeners are notified only after the parent has set the content, so the lookups by id
        // find the new views.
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
        // The parent's showSoftInput is delayed 500 ms and runs on the main thread.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                StockCouponAvailableActivity_.super.showSoftInput();
            }
        }, 500);
    }

}
