/*
 * Binds SettingGPSActivity to its layout, menu and views through AndroidAnnotations. onCreate
 * swaps in this instance's view-change notifier while prepare_ registers this activity and loads
 * the two animations, then restores the previous notifier and sets the layout. setContentView
 * fires notifyViewChanged, so onViewChanged finds the views, attaches the click handler and only
 * then calls initView. Menu selection, the back key on old platforms and the delayed soft keyboard
 * are routed here, and three methods are wrapped with timed entry and exit logging.
 */
package com.gartevia.retail.activity.setting;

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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.baidu.mapapi.map.MapView;
import com.loopj.android.http.RequestParams;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingGPSActivity_ extends SettingGPSActivity implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private void prepare_(Bundle aSavedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        zoomInAnimation = AnimationUtils.loadAnimation(this, 2130968597);
        zoomOutAnimation = AnimationUtils.loadAnimation(this, 2130968596);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps a static current notifier, and registerOnViewChangedListener in
        // prepare_ adds to whichever notifier is current, so it must run between the swap and the
        // restore.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        prepare_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the view fields are filled, and initView
        // runs, only from this call on.
        setContentView(2130903167);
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
        // Runs the base showSoftInput on the main thread 500 ms later instead of at once. The
        // private helper exists because super cannot name the activity's superclass from inside
        // the anonymous Runnable.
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
        locationIcon = ((ImageView) hasViews.findViewById(2131231341));
        mapView = ((MapView) hasViews.findViewById(2131231337));
        centerIcon = ((ImageView) hasViews.findViewById(2131231340));
        View view_gps = hasViews.findViewById(2131231342);
        // The click target may be absent from the layout; then no handler is attached and a tap
        // never reaches initClick.
        if (view_gps!= null) {
            view_gps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initClick(view);
                }
            });
        }
        // Runs after every view field is assigned, so initView can use mapView and the icons.
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(2131623956, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Only the save item is handled here; any other id goes to the base class.
            case 2131231701:
                initMenuItem(menuItem);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not route the back key to onBackPressed, so the
        // first press (repeat count 0) calls it here and held-key repeats are ignored.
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

    @Override
    public void doSubmitGPSTask(final RequestParams params) {
        // Logging and timing happen only when the tag is loggable at INFO. The finally block logs
        // the exit and duration even if the call throws, and the exception still propagates to the
        // caller.
        if (Log.isLoggable("SettingGPSActivity", Log.INFO)) {
            String enterFormat = "Entering [void doSubmitGPSTask(params = %s)]";
            Log.i("SettingGPSActivity", String.format(enterFormat, params));
            long start = System.currentTimeMillis();
            try {
                super.doSubmitGPSTask(params);
            }
            finally {
                String exitFormat = "Exiting [void doSubmitGPSTask(RequestParams)], duration in ms: %d";
                long duration = (System.currentTimeMillis() - start);
                Log.i("SettingGPSActivity", String.format(exitFormat, duration));
            }
        }
        else {
            super.doSubmitGPSTask(params);
        }
    }

    @Override
    public void initClick(final View v) {
        if (Log.isLoggable("SettingGPSActivity", Log.INFO)) {
            String enterFormat = "Entering [void initClick(v = %s)]";
            Log.i("SettingGPSActivity", String.format(enterFormat, v));
            long start = System.currentTimeMillis();
            try {
                super.initClick(v);
            }
            finally {
                String exitFormat = "Exiting [void initClick(View)], duration in ms: %d";
                long duration = (System.currentTimeMillis() - start);
                Log.i("SettingGPSActivity", String.format(exitFormat, duration));
            }
        }
        else {
            super.initClick(v);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("SettingGPSActivity", Log.INFO)) {
            String enterMessage = "Entering [void initView()]";
            Log.i("SettingGPSActivity", enterMessage);
            long start = System.currentTimeMillis();
            try {
                super.initView();
            }
            finally {
                String exitFormat = "Exiting [void initView()], duration in ms: %d";
                long duration = (System.currentTimeMillis() - start);
                Log.i("SettingGPSActivity", String.format(exitFormat, duration));
            }
        }
        else {
            super.initView();
        }
    }

}
