package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.MySwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.framework.sdk.ui.list_refresh.PullRefreshListView;
import com.gartevia.retail.R;
import com.gartevia.retail.app.event.QGEvent;
import com.gartevia.retail.entity.model.StockCart;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCartListActivity_
        extends StockCartListActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        registerListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_store_backlog);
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
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void registerListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onStockCartClick(final StockCart stockCart) {
        if (Log.isLoggable("StockCartListActivity", 4)) {
            Log.i("StockCartListActivity", String.format("Entering [void initItemClick(stockCart = %s)]", stockCart));
            long start = System.currentTimeMillis();
            try {
                super.onStockCartClick(stockCart);
            } finally {
                Log.i("StockCartListActivity", String.format("Exiting [void initItemClick(StockCart)], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.onStockCartClick(stockCart);
        }
    }

    @Override
    @Subscribe
    public void initEvent(final QGEvent qgEvent) {
        if (Log.isLoggable("StockCartListActivity", 4)) {
            Log.i("StockCartListActivity", String.format("Entering [void initEvent(qgEvent = %s)]", qgEvent));
            long start = System.currentTimeMillis();
            try {
                super.initEvent(qgEvent);
            } finally {
                Log.i("StockCartListActivity", String.format("Exiting [void initEvent(QGEvent)], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.initEvent(qgEvent);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("StockCartListActivity", 4)) {
            Log.i("StockCartListActivity", "Entering [void initView()]");
            long start = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                Log.i("StockCartListActivity", String.format("Exiting [void initView()], duration in ms: %d", (System.currentTimeMillis() - start)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        contentLayout = ((RelativeLayout) hasViews.findViewById(R.id.container_storebacklog));
        listView = ((PullRefreshListView) hasViews.findViewById(R.id.listview_storebacklog));
        refreshLayout = ((MySwipeRefreshLayout) hasViews.findViewById(R.id.refreshLayout));
        if (listView!= null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                                                    StockCartListActivity_.this.onStockCartClick(((StockCart) adapterView.getAdapter().getItem(position)));
                                                }
                                            });
        }
        initView();
    }

    @Override
    public void showSoftInput() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                StockCartListActivity_.super.showSoftInput();
            }
        }, 500);
    }

    // Lets the posted runnable reach the superclass implementation.
    static void access$5600(StockCartListActivity_ activity) {
        activity.super$showSoftInput();
    }

    private void super$showSoftInput() {
        super.showSoftInput();
    }

}
