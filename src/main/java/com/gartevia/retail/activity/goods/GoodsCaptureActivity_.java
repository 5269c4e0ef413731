/*
 * Subclass of GoodsCaptureActivity that hides the title bar, binds the capture layout's views, and
 * adds timing logs and a delayed keyboard request. onCreate makes its own notifier current while
 * init_ and the parent's onCreate run, then restores the previous one. setContentView then
 * inflates the layout and fires onViewChanged. That call binds the viewfinder, torch button and
 * preview surface, attaches the torch listener and calls initView.
 */
package com.gartevia.retail.activity.goods;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.gartevia.retail.R;
import com.zxing.view.ViewfinderView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GoodsCaptureActivity_ extends GoodsCaptureActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();
    /**
     * Main-looper handler, used here only for the delayed showSoftInput.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run before the parent's onCreate and before any content is set, because Android
        // throws if requestWindowFeature comes after content has been added.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the content fires onViewChanged and thus initView; the view fields stay null
        // until this line.
        setContentView(R.layout.activity_goods_capture);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload binds the views again after the content changes.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Field names differ from the ids: flashButton is the view with id back_button, and
        // surfaceView is the view with id preview_view.
        viewfinderView = ((ViewfinderView) hasViews.findViewById(R.id.viewfinder_view));
        flashButton = ((ImageView) hasViews.findViewById(R.id.back_button));
        surfaceView = ((SurfaceView) hasViews.findViewById(R.id.preview_view));
        // Only flashButton gets a click listener; if the view is missing, no listener is attached
        // and nothing is thrown.
        if (flashButton != null) {
            flashButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoodsCaptureActivity_.this.initClick(view);
                }
            });
        }
        // Runs after binding, so the parent's initView receives the looked-up views, or null where
        // the layout lacks an id.
        initView();
    }

    @Override
    public void initClick(View v) {
        // When INFO logging is on, the call is timed, and the exit line is logged even if the
        // parent throws.
        if (Log.isLoggable("GoodsCaptureActivity", Log.INFO)) {
            Log.i("GoodsCaptureActivity", String.format("Entering [void initClick(v = %s)]", v));
            long time = System.currentTimeMillis();
            try {
                super.initClick(v);
            } finally {
                long duration = System.currentTimeMillis() - time;
                Log.i("GoodsCaptureActivity", String.format("Exiting [void initClick(View)], duration in ms: %d", duration));
            }
        } else {
            super.initClick(v);
        }
    }

    @Override
    public void initView() {
        if (Log.isLoggable("GoodsCaptureActivity", Log.INFO)) {
            Log.i("GoodsCaptureActivity", "Entering [void initView()]");
            long time = System.currentTimeMillis();
            try {
                super.initView();
            } finally {
                long duration = System.currentTimeMillis() - time;
                Log.i("GoodsCaptureActivity", String.format("Exiting [void initView()], duration in ms: %d", duration));
            }
        } else {
            super.initView();
        }
    }

    @Override
    public void showSoftInput() {
        // The keyboard request is delayed 500 ms and then runs on the main thread.
        handler_.postDelayed(new Runnable() {
            @Override
            public void run() {
                GoodsCaptureActivity_.super.showSoftInput();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                // Below API level 5 only the first back press goes to onBackPressed; the event is
                // passed to the parent either way.
                if (SdkVersionHelper.getSdkInt() < 5 && event.getRepeatCount() == 0) {
                    onBackPressed();
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
