/*
 * Runs the activity's URL check and load for a WebView as a task on the background executor, so
 * superCheckUrlAndLoad does not run on the thread that queued it.
 */
package com.gartevia.retail.activity.stock;

import android.webkit.WebView;

import org.androidannotations.api.BackgroundExecutor.Task;

/**
 * BackgroundExecutor task that runs the base checkUrlAndLoad; id, priority and serial go unchanged to the Task
 * constructor.
 */
class StockWebViewLoadTask extends Task {
    private final String content;
    private final WebView webView;
    final StockActivity_ activity;

    StockWebViewLoadTask(StockActivity_ activity, String id, int priority, String serial, WebView webView, String content) {
        super(id, priority, serial);
        this.activity = activity;
        this.webView = webView;
        this.content = content;
    }

    @Override
    public void execute() {
        try {
            this.activity.superCheckUrlAndLoad(this.webView, this.content);
        } catch (Throwable e) {
            // Any throwable, errors included, goes to the default uncaught-exception handler
            // instead of escaping the executor.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
