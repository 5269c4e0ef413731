package com.gartevia.retail.activity.stock;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.framework.sdk.ui.sticky_headers.grid.StickyGridHeadersGridView;
import com.gartevia.retail.R;
import com.gartevia.retail.entity.response.CategoryResponse;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockCategoryActivity_
    extends StockCategoryActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public StockCategoryActivity_() {
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void loadCategories() {
        boolean loggerLevelDebugEnabled_ = Log.isLoggable("StockCategoryActivity", Log.INFO);
        if (loggerLevelDebugEnabled_) {
            Log.i("StockCategoryActivity", "Entering [void doGetCategoryTask()]");
            long timeStart_ = System.currentTimeMillis();
            try {
                super.loadCategories();
            } finally {
                long timeFinal_ = System.currentTimeMillis();
                Log.i("StockCategoryActivity", String.format("Exiting [void doGetCategoryTask()], duration in ms: %d", (timeFinal_-timeStart_)));
            }
        } else {
            super.loadCategories();
        }
    }

    @Override
    public void showCategories(final CategoryResponse result) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                StockCategoryActivity_.super.showCategories(result);
            }
        });
    }

    @Override
    public void initItemClick(int position) {
        boolean loggerLevelDebugEnabled_ = Log.isLoggable("StockCategoryActivity", Log.INFO);
        if (loggerLevelDebugEnabled_) {
            Log.i("StockCategoryActivity", String.format("Entering [void initItemClick(position = %s)]", position));
            long timeStart_ = System.currentTimeMillis();
            try {
                super.initItemClick(position);
            } finally {
                long timeFinal_ = System.currentTimeMillis();
                Log.i("StockCategoryActivity", String.format("Exiting [void initItemClick(int)], duration in ms: %d", (timeFinal_-timeStart_)));
            }
        } else {
            super.initItemClick(position);
        }
    }

    @Override
    public void initView() {
        boolean loggerLevelDebugEnabled_ = Log.isLoggable("StockCategoryActivity", Log.INFO);
        if (loggerLevelDebugEnabled_) {
            Log.i("StockCategoryActivity", "Entering [void initView()]");
            long timeStart_ = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long timeFinal_ = System.currentTimeMillis();
                Log.i("StockCategoryActivity", String.format("Exiting [void initView()], duration in ms: %d", (timeFinal_-timeStart_)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_stock_category);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        childGridView = ((StickyGridHeadersGridView) hasViews.findViewById(R.id.categoryGridView));
        groupListView = ((ListView) hasViews.findViewById(R.id.groupListView));
        if (childGridView != null) {
            childGridView.setOnItemClickListener(new StockCategoryItemClickListener(this));
        }
        initView();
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
    public void showSoftInput() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                StockCategoryActivity_.super.showSoftInput();
            }
        }, 500);
    }

    // Let the posted runnables reach the superclass implementations.
    static void access$4800(StockCategoryActivity_ activity, CategoryResponse result) {
        activity.super$showCategories(result);
    }

    static void access$5700(StockCategoryActivity_ activity) {
        activity.super$showSoftInput();
    }

    private void super$showCategories(CategoryResponse result) {
        super.showCategories(result);
    }

    private void super$showSoftInput() {
        super.showSoftInput();
    }

}
