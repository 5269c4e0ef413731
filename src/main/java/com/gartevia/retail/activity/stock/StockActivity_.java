/*
 * Subclass of StockActivity that binds the activity's views, reads the launch intent's "url" extra
 * and reroutes several overridden methods. During onCreate its own OnViewChangedNotifier is made
 * current so registerListeners can register this activity on it; the later setContentView then
 * fires onViewChanged, which looks up the views, attaches click listeners and runs initView and
 * then initData. handleStockResponse, showGoodsDetail and the other posting overrides return at
 * once and hand their work to runnables on a main-looper Handler, some after a delay, while
 * checkUrlAndLoad goes to BackgroundExecutor. The remaining overrides call the superclass
 * unchanged, logging entry and elapsed time when the "StockActivity" tag is loggable at INFO.
 */
package com.gartevia.retail.activity.stock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.response.StockGoodIdGetGoodResponse;
import com.gartevia.retail.entity.response.StockResponse;
import com.gartevia.retail.views.GridViewForScrollView;
import com.gartevia.retail.views.RetailDetailScrollView;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockActivity_
    extends StockActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Made current only while registerListeners and super.onCreate run in onCreate; listeners
     * registered during that span stay on this instance, so every setContentView overload below
     * can notify them later.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * calls the posting method.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public StockActivity_() {
    }

    /**
     * Must run while onViewChangedNotifier_ is the current notifier; otherwise this activity is
     * not registered on it and onViewChanged is never called.
     */
    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        updateCartBadge();
    }

    // Reads the "url" extra from the launching intent.
    private void updateCartBadge() {
        // getExtras returns null when the intent carries no extras, and then url keeps its earlier
        // value; a "url" key that is present but holds null sets url to null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("url")) {
                url = extras_.getString("url");
            }
        }
    }

    @Override
    public void showAddressPickerDelayed() {
        // Returns at once; StockReloadRunnable runs on the main thread about 1000 ms later. Each
        // call queues another runnable and nothing here cancels earlier ones.
        handler_.postDelayed(new StockReloadRunnable(this), 1000L);
    }

    @Override
    public void checkUrlAndLoad(final WebView webview, final String url) {
        // Queues a StockWebViewLoadTask with zero delay on BackgroundExecutor instead of working
        // on the calling thread; the webview and url are handed to the task as given.
        BackgroundExecutor.execute(new StockWebViewLoadTask(this, "", 0, "", webview, url));
    }

    @Override
    public void requestRetailNidList(RequestParams params) {
        // The loggable flag is read once so the entry and exit lines are written together or not
        // at all; the finally block logs the duration even if the superclass call throws, and the
        // exception still propagates.
        boolean tag_ = Log.isLoggable("StockActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockActivity", String.format("Entering [void doGetStockTask(params = %s)]", params));
                 super.requestRetailNidList(params);
            } else {
                super.requestRetailNidList(params);
            }
        } finally {
            if (tag_) {
                // Elapsed wall-clock time: a start at 5000 ms and an end at 5120 ms logs 120. It
                // is based on currentTimeMillis, so a clock change during the call skews it.
                Log.i("StockActivity", String.format("Exiting [void doGetStockTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void showGoodsDetail(StockGoodIdGetGoodResponse goodResponse) {
        // Posts with no delay; the detail is applied on the main thread after the current message
        // finishes, so a background thread may call this with the response.
        handler_.post(new StockGoodDetailUiRunnable(this, goodResponse));
    }

    @Override
    public void handleStockResponse(StockResponse response) {
        // Same immediate hand-off for the stock response, through StockResponseUiRunnable.
        handler_.post(new StockResponseUiRunnable(this, response));
    }

    @Override
    public void scrollToTop() {
        // StockDismissRunnable runs on the main thread after a 500 ms delay; the call itself does
        // nothing else.
        handler_.postDelayed(new StockDismissRunnable(this), 500L);
    }

    @Override
    public void loadAdUrl(final WebView webview, final String result) {
        // The webview is touched only from StockWebViewLoadRunnable on the main thread, which is
        // the thread Android requires for WebView calls.
        handler_.post(new StockWebViewLoadRunnable(this, webview, result));
    }

    @Override
    public void requestGoodsInfo(RequestParams params) {
        boolean tag_ = Log.isLoggable("StockActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockActivity", String.format("Entering [void doGetStockGoodDetailTask(params = %s)]", params));
                 super.requestGoodsInfo(params);
            } else {
                super.requestGoodsInfo(params);
            }
        } finally {
            if (tag_) {
                Log.i("StockActivity", String.format("Exiting [void doGetStockGoodDetailTask(RequestParams)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void hideBanner() {
        // Only queues StockRetryRunnable on the main thread; nothing happens synchronously.
        handler_.post(new StockRetryRunnable(this));
    }

    @Override
    public void initClick(final View v) {
        boolean tag_ = Log.isLoggable("StockActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockActivity", String.format("Entering [void initClick(v = %s)]", v));
                 super.initClick(v);
            } else {
                super.initClick(v);
            }
        } finally {
            if (tag_) {
                Log.i("StockActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void initData() {
        boolean tag_ = Log.isLoggable("StockActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockActivity", "Entering [void initData()]");
                 super.initData();
            } else {
                super.initData();
            }
        } finally {
            if (tag_) {
                Log.i("StockActivity", String.format("Exiting [void initData()], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    @Subscribe
    public void initEvent(final QGEvent qgEvent) {
        boolean tag_ = Log.isLoggable("StockActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
                 super.initEvent(qgEvent);
            } else {
                super.initEvent(qgEvent);
            }
        } finally {
            if (tag_) {
                Log.i("StockActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void initItemClick(final int position) {
        boolean tag_ = Log.isLoggable("StockActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockActivity", String.format("Entering [void initItemClick(position = %s)]", position));
                 super.initItemClick(position);
            } else {
                super.initItemClick(position);
            }
        } finally {
            if (tag_) {
                Log.i("StockActivity", String.format("Exiting [void initItemClick(int)], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void initView() {
        boolean tag_ = Log.isLoggable("StockActivity", Log.INFO);
        long mills_ = System.currentTimeMillis();
        try {
            if (tag_) {
                Log.i("StockActivity", "Entering [void initView()]");
                 super.initView();
            } else {
                super.initView();
            }
        } finally {
            if (tag_) {
                Log.i("StockActivity", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis() - mills_)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the notifier that was current before, so it can be restored as soon as
        // super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; the call goes through the setContentView
        // override below, which notifies onViewChangedNotifier_ directly and so still reaches
        // onViewChanged.
        setContentView(2130903181);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is translated by hand only on SDK levels below 5: the first press (repeat count 0)
        // calls onBackPressed and held-key repeats are ignored. The event still goes to the
        // superclass in every case.
        if (SdkVersionHelper.getSdkInt()< 5) {
            switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any of these lookups returns null when the layout lacks the id; listeners are attached
        // only to views that were found, but initView and initData run regardless.
        headerLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_retail_detail_header));
        detailWebView = ((WebView) hasViews.findViewById(R.id.retail_detail_webview));
        recommendContainer = ((LinearLayout) hasViews.findViewById(R.id.layout_detail_recommend_container));
        addressText = ((TextView) hasViews.findViewById(R.id.txtAddress));
        refreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.swipeContainer));
        scrollView = ((RetailDetailScrollView) hasViews.findViewById(R.id.detailScrollView));
        menuGrid = ((GridViewForScrollView) hasViews.findViewById(R.id.retail_grid_second));
        adWebView = ((WebView) hasViews.findViewById(R.id.layout_grid_retail_activities_banner));
        bannerLayout = ((RelativeLayout) hasViews.findViewById(R.id.addresslayout));
        if (headerLayout!= null) {
            headerLayout.setOnClickListener(new StockViewClickListener(this));
        }
        if (addressText!= null) {
            addressText.setOnClickListener(new StockButtonClickListener(this));
        }
        if (menuGrid!= null) {
            menuGrid.setOnItemClickListener(new StockItemClickListener(this));
        }
        // @AfterViews order of the base: initView, then initData.
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload notifies after the content is set, so any later setContentView call runs
        // onViewChanged again, re-finding views and rerunning initView and initData.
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
        // Rereads the "url" extra so url follows the new intent.
        super.setIntent(newIntent);
        updateCartBadge();
    }

    @Override
    public void showSoftInput() {
        // Queues StockRefreshRunnable on the main thread 500 ms later.
        handler_.postDelayed(new StockRefreshRunnable(this), 500L);
    }

    // Let the posted runnables reach the superclass implementations.
    void superScrollToTop() { super.scrollToTop(); }
    /**
     * Calling through these skips this class's overrides, which would only post or queue the work
     * again.
     */
    void superShowGoodsDetail(StockGoodIdGetGoodResponse r) { super.showGoodsDetail(r); }
    void superShowSoftInput() { super.showSoftInput(); }
    void superShowAddressPickerDelayed() { super.showAddressPickerDelayed(); }
    void superHandleStockResponse(StockResponse r) { super.handleStockResponse(r); }
    void superHideBanner() { super.hideBanner(); }
    void superLoadAdUrl(WebView v, String s) { super.loadAdUrl(v, s); }
    void superCheckUrlAndLoad(WebView v, String s) { super.checkUrlAndLoad(v, s); }

}
