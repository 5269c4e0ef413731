/*
 * Subclasses the order search activity to add view binding, main-thread dispatch and optional
 * timing logs. onCreate installs its own OnViewChangedNotifier around super.onCreate and then sets
 * the layout. Each setContentView notifies listeners, which leads onViewChanged to look up views,
 * attach listeners and call initView. Result callbacks are posted to a main-looper handler, while
 * the request, click, event and view methods are wrapped in entry and exit logs whenever INFO is
 * loggable for the tag.
 */
package com.gartevia.retail.activity.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.OrderListResponse;
import com.gartevia.retail.entity.response.OrderListResponse$OrderList;
import com.gartevia.retail.entity.response.PaySubmitOrderWFTResponse;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSearchActivity_
    extends OrderSearchActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Receives the listeners registered in init_ and is notified after every setContentView.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread no matter which
     * thread posts it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void init_(Bundle savedInstanceState) {
        // The static register call adds this activity to whichever notifier is current at that
        // moment, which onCreate arranges to be viewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void fetchOrderList(RequestParams parames) {
        // When INFO is loggable, logs entry with the argument, times the super call and logs the
        // duration in a finally block so the exit line appears even on an exception; otherwise
        // calls super directly. The same pattern wraps onOrderClick, submitWftPay,
        // submitOrderEdit, initClick, initEvent and initView.
        if (Log.isLoggable("OrderSearchActivity", Log.INFO)) {
            Log.i("OrderSearchActivity", String.format("Entering [void doGetGoodsListTask(params = %s)]", parames));
            long l = System.currentTimeMillis();
            try {
                super.fetchOrderList(parames);
            } finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void doGetGoodsListTask(RequestParams)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            super.fetchOrderList(parames);
        }
    }

    @Override
    public void onOrderClick(OrderListResponse$OrderList order) {
        if (Log.isLoggable("OrderSearchActivity", Log.INFO)) {
            Log.i("OrderSearchActivity", String.format("Entering [void initItemClick(order = %s)]", order));
            long l = System.currentTimeMillis();
            try {
                super.onOrderClick(order);
            } finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void initItemClick(OrderList)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            super.onOrderClick(order);
        }
    }

    @Override
    public void onOrderListResult(OrderListResponse response) {
        // Does not call super here; the work is posted to the main-looper handler, so the base
        // handling runs later on the UI thread even when the caller is on another thread.
        handler_.post(new OrderSearchListUpdater(this,response));
    }

    @Override
    public void onPayResponse(PaySubmitOrderWFTResponse response) {
        // The pay response is passed on the same way as the list result: it is wrapped in a
        // runnable and posted, never handled inline.
        OrderSearchSubmitWftUpdater updater = new OrderSearchSubmitWftUpdater(this, response);
        handler_.post(updater);
    }

    @Override
    public void showSoftInput() {
        // Schedules a runnable on the main looper 500 ms later instead of acting right away.
        handler_.postDelayed(new OrderSearchRefresher(this),500);
    }

    @Override
    public void submitWftPay(RequestParams parames) {
        if (Log.isLoggable("OrderSearchActivity", Log.INFO)) {
            Log.i("OrderSearchActivity", String.format("Entering [void doSubmitOrderToWFTTask(params = %s)]", parames));
            long l = System.currentTimeMillis();
            try {
                super.submitWftPay(parames);
            } finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void doSubmitOrderToWFTTask(RequestParams)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            super.submitWftPay(parames);
        }
    }

    @Override
    public void submitOrderEdit(RequestParams parames) {
        if (Log.isLoggable("OrderSearchActivity", Log.INFO)) {
            Log.i("OrderSearchActivity", String.format("Entering [void doSubmitDeliveryTask(params = %s)]", parames));
            long l = System.currentTimeMillis();
            try {
                super.submitOrderEdit(parames);
            } finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void doSubmitDeliveryTask(RequestParams)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            super.submitOrderEdit(parames);
        }
    }

    @Override
    public void initClick(View view) {
        if (Log.isLoggable("OrderSearchActivity", Log.INFO)) {
            Log.i("OrderSearchActivity", String.format("Entering [void initClick(view = %s)]", view));
            long l = System.currentTimeMillis();
            try {
                super.initClick(view);
            } finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            super.initClick(view);
        }
    }

    @Override
    @Subscribe
    public void initEvent(QGEvent qgEvent) {
        if (Log.isLoggable("OrderSearchActivity", Log.INFO)) {
            Log.i("OrderSearchActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long l = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("OrderSearchActivity", Log.INFO)) {
            Log.i("OrderSearchActivity", "Entering [void initView()]");
            long l = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("OrderSearchActivity", String.format("Exiting [void initView()], duration in ms: %d", System.currentTimeMillis()-l));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier installs this activity's notifier and returns the old one; init_ and
        // super.onCreate register their listeners with it, and the old notifier is put back
        // afterwards so that later registrations elsewhere go to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the old notifier is restored, but the overrides below notify
        // viewChangedNotifier_ directly, so onViewChanged still runs once the layout is inflated.
        setContentView(R.layout.activity_order_search);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Code 4 is KeyEvent.KEYCODE_BACK; on API levels below 5, the first press (repeat
            // count 0) calls onBackPressed directly.
            case 4:
                if (SdkVersionHelper.getSdkInt() <5) {
                    if (event.getRepeatCount() == 0) {
                        this.onBackPressed();
                    }
                }
            // Case 4 falls through to default, and every key is then passed on to super.onKeyDown.
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for any id the layout lacks; fields may end up null, and
        // listeners are attached only to views that were found.
        searchEdit = ((EditText) hasViews.findViewById(R.id.searchEdit));
        swipeRefreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipe_refresh_layout));
        layout = ((RelativeLayout) hasViews.findViewById(R.id.layout));
        searchButton = ((TextView) hasViews.findViewById(R.id.searchButton));
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.list));
        if (searchButton!= null) {
            searchButton.setOnClickListener(new OrderSearchClickListener(this));
        }
        View view_second = hasViews.findViewById(R.id.backBtn);
        if (view_second!= null) {
            view_second.setOnClickListener(new OrderSearchSecondClickListener(this));
        }
        if (listView!= null) {
            listView.setOnItemClickListener(new OrderSearchItemClickListener(this));
        }
        // Looks up searchEdit again as a TextView, so the text watcher is attached to the same
        // view as the field.
        TextView view = ((TextView) hasViews.findViewById(R.id.searchEdit));
        if (view!= null) {
            view.addTextChangedListener(new OrderSearchTextWatcher(this));
        }
        // Called last, so initView can rely on every field and listener bound above.
        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after super has set the content lets onViewChanged find the views; all
        // three overloads do this.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    // Base implementations, run by the runnables posted above.
    void superOnOrderListResult(OrderListResponse response) {
        super.onOrderListResult(response);
    }

    void superOnPayResponse(PaySubmitOrderWFTResponse response) {
        super.onPayResponse(response);
    }

    void superShowSoftInput() {
        super.showSoftInput();
    }

}
