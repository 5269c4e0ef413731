/*
 * Binds SettingRetailDetailEditInfoActivity to its layout, menu and intent extras through
 * AndroidAnnotations. prepare_ copies mKey and mValue out of the intent before super.onCreate, so
 * both are set before the layout is applied. After that, onViewChanged assigns the input,
 * container and list views and calls initView. The save menu item, the back key on old platforms
 * and a delayed soft keyboard are routed here, and initMenuItem and initView are wrapped with
 * timed entry and exit logging.
 */
package com.gartevia.retail.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingRetailDetailEditInfoActivity_ extends SettingRetailDetailEditInfoActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void prepare_(Bundle aSavedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before super.onCreate and before the layout, so setupInputMode,
        // reached through initView, already sees the title and value.
        injectExtras_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepare_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // setContentView notifies the registered listener, which makes onViewChanged and then
        // initView run inside this call.
        setContentView(2130903166);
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
        // initView calls showSoftInput, but the base call only runs 500 ms later on the main
        // thread, after initView has finished setting up the field.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                super$showSoftInput();
            }
        }, 500L);
    }

    private void super$showSoftInput() {
        super.showSoftInput();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        inputField = ((EditText) hasViews.findViewById(2131231331));
        container = ((LinearLayout) hasViews.findViewById(2131231332));
        listView = ((ListView) hasViews.findViewById(2131230951));
        // All three views are assigned before initView, which hides container and listView and
        // shows inputField.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(2131623957, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 2131231702:
                initMenuItem(menuItem);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so its
        // first press is forwarded here.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // A missing bundle or key leaves the field as it was, which is null on first creation;
        // setupInputMode then stops at its first title comparison.
        if (extras_!= null) {
            if (extras_.containsKey("mKey")) {
                mKey = ((String) extras_.getString("mKey"));
            }
            if (extras_.containsKey("mValue")) {
                mValue = ((String) extras_.getString("mValue"));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes mKey and mValue only; the views keep the title and text set when
        // initView ran.
        injectExtras_();
    }

    @Override
    public void initMenuItem(final MenuItem item) {
        // The tag is exactly 23 characters, the longest Log.isLoggable accepts on older platform
        // versions. The finally block logs the duration even when the wrapped call throws.
        if (Log.isLoggable("SettingRetailDetailEdit", Log.INFO)) {
            String enterFormat = "Entering [void initMenuItem(item = %s)]";
            Log.i("SettingRetailDetailEdit", String.format(enterFormat, item));
            long start = System.currentTimeMillis();
            try {
                super.initMenuItem(item);
            }
            finally {
                String exitFormat = "Exiting [void initMenuItem(MenuItem)], duration in ms: %d";
                long duration = (System.currentTimeMillis() - start);
                Log.i("SettingRetailDetailEdit", String.format(exitFormat, duration));
            }
        }
        else {
            super.initMenuItem(item);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SettingRetailDetailEdit", Log.INFO)) {
            String enterMessage = "Entering [void initView()]";
            Log.i("SettingRetailDetailEdit", enterMessage);
            long start = System.currentTimeMillis();
            try {
                super.initView();
            }
            finally {
                String exitFormat = "Exiting [void initView()], duration in ms: %d";
                long duration = (System.currentTimeMillis() - start);
                Log.i("SettingRetailDetailEdit", String.format(exitFormat, duration));
            }
        }
        else {
            super.initView();
        }
    }

}
