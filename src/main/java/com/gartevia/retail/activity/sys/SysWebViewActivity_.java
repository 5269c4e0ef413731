/*
 * Extends SysWebViewActivity to supply what its annotations declare: intent extras are read into
 * fields, views are bound after setContentView, the three bar buttons are wired, and the share
 * menu is inflated. During onCreate it swaps in its own view-change notifier so that registering
 * itself ties it to that notifier. Every setContentView then fires onViewChanged, which binds
 * views and calls initView. Threaded methods are rerouted: checkAndLoadUrl goes to
 * BackgroundExecutor, and loadUrlOrOpenApk and showNetworkError are posted to the main-thread
 * handler. The static callSuper methods let posted tasks run the parent's version without looping
 * back into these overrides.
 */
package com.gartevia.retail.activity.sys;

import android.annotation.SuppressLint;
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.gartevia.retail.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("SetJavaScriptEnabled")
public final class SysWebViewActivity_ extends SysWebViewActivity implements HasViews, OnViewChangedListener {

    /**
     * Owned by this activity; setUpAnnotations registers onViewChanged on it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted tasks run on the UI thread whatever thread posts them.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier must be installed first so that the registration inside setUpAnnotations
        // lands on it. The previous notifier is restored after super.onCreate, so the swap lasts
        // only for this setup.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // Extras are read before super.onCreate, so url, title and enableBottomBar are set before
        // initView uses them.
        setUpAnnotations(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here fires onViewChanged, which binds the views and then runs
        // initView.
        setContentView(R.layout.activity_sys_webview);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the layout is in place, so calling any of them again
        // rebinds the views and reruns initView.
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

    private void setUpAnnotations(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // Only keys that are present are copied. A missing key leaves the field as it was, so
        // enableBottomBar stays false by default.
        if (extras_!= null) {
            if (extras_.containsKey("url")) {
                url = extras_.getString("url");
            }
            if (extras_.containsKey("title")) {
                title = extras_.getString("title");
            }
            if (extras_.containsKey("enablebottombar")) {
                // The bottom bar extra is read as a Serializable and cast to Boolean, so it must
                // be stored as a Boolean under this lowercase key.
                enableBottomBar = ((Boolean) extras_.getSerializable("enablebottombar"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Replacing the intent refreshes the fields only. Nothing here reloads the page or rebinds
        // the views.
        readIntentExtras();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Views are looked up by id. The three buttons get listeners only when they are found, but
        // initView uses webView and bottomBar without a null check.
        progressBar = ((ProgressBar) hasViews.findViewById(R.id.progressBar));
        backButton = ((ImageView) hasViews.findViewById(R.id.backButton));
        refreshButton = ((ImageView) hasViews.findViewById(R.id.refreshButton));
        webView = ((WebView) hasViews.findViewById(R.id.webView));
        emptyContainer = ((RelativeLayout) hasViews.findViewById(R.id.emptyContainer));
        forwardButton = ((ImageView) hasViews.findViewById(R.id.forwardButton));
        bottomBar = ((RelativeLayout) hasViews.findViewById(R.id.bottomBar));
        if (backButton!= null) {
            backButton.setOnClickListener(new WebViewFirstClickListener(this));
        }
        if (forwardButton!= null) {
            forwardButton.setOnClickListener(new WebViewSecondClickListener(this));
        }
        if (refreshButton!= null) {
            refreshButton.setOnClickListener(new WebViewThirdClickListener(this));
        }
        // initView runs last, once every field it touches is bound.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share menu that onPrepareOptionsMenu later keeps or clears by title.
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On SDK levels below 5 a first, non-repeated back press calls onBackPressed explicitly.
        // The super handler still runs afterwards.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue_;
        switch (item.getItemId()) {
            // The share item is consumed here (returns true) after initMenuItem; every other item
            // goes to the parent.
            case R.id.action_weixin:
                returnValue_ = true;
                initMenuItem(item);
                break;
            default:
                returnValue_ = super.onOptionsItemSelected(item);
        }
        return returnValue_;
    }

    @Override
    public void doGetShareTask2() {
    	// Adds entry and exit INFO logs with elapsed milliseconds only when the tag is loggable.
    	// The exit log sits in finally, so it appears even if the request setup throws.
    	if (Log.isLoggable("SysWebViewActivity", Log.INFO)) {
            Log.i("SysWebViewActivity", "Entering [void doGetShareTask()]");
       		long startTime = System.currentTimeMillis();
       		
            try {
         	 super.doGetShareTask2();
       		} finally {
       			Log.i("SysWebViewActivity", String.format("Exiting [void doGetShareTask()], duration in ms: %d",(System.currentTimeMillis() - startTime)));
       		}
        } else {
        	super.doGetShareTask2();
        }
       
    }

    @Override
    public void checkAndLoadUrl(final WebView webView, final String url) {

        // Returns at once; a WebViewBackgroundTask carries the WebView and URL to the background,
        // with empty id and tag strings and 0.
        BackgroundExecutor.execute(new WebViewBackgroundTask(this, "", 0, "", webView, url));
    }

    @Override
    public void showNetworkError() {
        // Posts to the main handler, so callers from the background thread never touch views
        // directly.
        handler_.post(new WebViewCloseTask(this));
    }

    @Override
    public void loadUrlOrOpenApk(final WebView webView, final String url) {
        // Always posted, even from the UI thread, so the load happens on a later main-loop turn
        // rather than inside the caller.
        handler_.post(new WebViewLoadUrlTask(this, webView, url));
    }
    
    @Override
    public void initView() {
    	// Same tracing pattern as doGetShareTask2, wrapped around the parent's initView.
    	if (Log.isLoggable("SysWebViewActivity", Log.INFO)) {
            Log.i("SysWebViewActivity", "Entering [void initView()]");
       		long startTime = System.currentTimeMillis();
       		
            try {
         	 super.initView();
        	} finally {
        		Log.i("SysWebViewActivity", String.format("Exiting [void initView()], duration in ms: %d",(System.currentTimeMillis() - startTime)));
        	}
        } else {
        	super.initView();
        }
        
    }

    @Override
    public void showSoftInput() {
    	// Delays the work by 500 ms by posting a WebViewDismissTask to the main handler.
    	handler_.postDelayed(new WebViewDismissTask(this), 500L);
    }

    // Entry points for the posted tasks to reach the superclass implementations
    static void callSuperLoadUrlOrOpenApk(SysWebViewActivity_ activity, WebView webView, String url) {
        activity.superLoadUrlOrOpenApk(webView, url);
    }

    static void callSuperCheckAndLoadUrl(SysWebViewActivity_ activity, WebView webView, String url) {
        activity.superCheckAndLoadUrl(webView, url);
    }

    static void callSuperShowSoftInput(SysWebViewActivity_ activity) {
        activity.superShowSoftInput();
    }

    static void callSuperShowNetworkError(SysWebViewActivity_ activity) {
        activity.superShowNetworkError();
    }

    /**
     * These private helpers call the parent directly. If a posted task called loadUrlOrOpenApk
     * instead, this override would post a new task every time and the parent's code would never
     * run.
     */
    private void superLoadUrlOrOpenApk(WebView webView, String url) {
        super.loadUrlOrOpenApk(webView, url);
    }

    private void superCheckAndLoadUrl(WebView webView, String url) {
        super.checkAndLoadUrl(webView, url);
    }

    private void superShowSoftInput() {
        super.showSoftInput();
    }

    private void superShowNetworkError() {
        super.showNetworkError();
    }
    
}
