package com.gartevia.retail.activity.stock;

import android.webkit.WebView;

/**
 * Runnable that passes its WebView and content string to the base loadAdUrl.
 */
class StockWebViewLoadRunnable implements Runnable {
    private final String content;
    private final WebView webView;
    final StockActivity_ activity;

    StockWebViewLoadRunnable(StockActivity_ activity, WebView webView, String content) {
        this.activity = activity;
        this.webView = webView;
        this.content = content;
    }

    @Override
    public void run() {
        this.activity.superLoadAdUrl(this.webView, this.content);
    }
}
