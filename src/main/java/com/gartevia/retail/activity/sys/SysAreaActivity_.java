/*
 * Subclass of SysAreaActivity that reads the "isShowR" extra into showRegion, binds listView and
 * turns item clicks into onAreaItemClick calls. It runs initView once the layout is set and wraps
 * it in optional timing logs. stepBack and selectArea are queued on a main-looper handler instead
 * of run in place, and showSoftInput is delayed by 500 ms.
 */
package com.gartevia.retail.activity.sys;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.gartevia.retail.R;
import com.gartevia.retail.entity.model.AreaModel;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class SysAreaActivity_
  extends SysAreaActivity
  implements HasViews, OnViewChangedListener
{

  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        // registerViewListener also reads the extras, so showRegion is set before super.onCreate
        // and before initView runs from setContentView below.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_area);
    }

    private void registerViewListener(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readExtras();
    }

    private void readExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // showRegion changes only when the key is present, so a missing extra keeps the
            // field's default of false.
            if (extras_.containsKey("isShowR")) {
                showRegion = extras_.getBoolean("isShowR");
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.findViewById(R.id.listView));
        if (listView!= null) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked item is cast to CustomAreaListModel, so the adapter must hold
                    // that type. A null item passes through and is dropped by onAreaItemClick.
                    onAreaItemClick(((AreaModel.CustomAreaListModel) parent.getItemAtPosition(position)));
                }
            }
            );
        }
        initView();
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-reads "isShowR", so later picks use the updated flag.
        super.setIntent(newIntent);
        readExtras();
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SysAreaActivity", Log.INFO)) {
            Log.i("SysAreaActivity", "Entering [void initView()]");
            long startTime = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long endTime = System.currentTimeMillis();
                Log.i("SysAreaActivity", String.format("Exiting [void initView()], duration in ms: %d", (-startTime + endTime)));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void stepBack() {
        // Because the call is posted, a caller on the main thread returns before stepBack runs;
        // the list and title change on a later pass of the loop.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SysAreaActivity_.super.stepBack();
            }
        }
        );
    }

    @Override
    public void selectArea(final AreaModel.CustomAreaListModel areaModel, final boolean showRegion) {
        // Both arguments are final so the Runnable can capture them; the parent selectArea runs
        // later on the main looper.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                SysAreaActivity_.super.selectArea(areaModel, showRegion);
            }
        }
        );
    }

    @Override
    public void showSoftInput() {
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                SysAreaActivity_.super.showSoftInput();
            }
        }
        , 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            default:
                // On SDK levels below 5, BACK calls onBackPressed here and then reaches
                // SysAreaActivity.onKeyDown, which also posts a stepBack and returns true. On
                // newer levels only the stepBack path runs.
                if ((SdkVersionHelper.getSdkInt() < 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                    onBackPressed();
                }
                return super.onKeyDown(keyCode, event);
        }
    }
}
